/*
 * Checks the main screen's theme grid. Each test clears the database, may store an applied theme,
 * writes its themes through useThemeStore into a temporary folder, then starts MainActivity and
 * reads its RecyclerView. The adapter places exactly one ad row among the theme rows, so row()
 * maps a theme's list index past that row before reading the lock mask alpha and whether the video
 * plays. The "firestore.store" system property is cleared after each test.
 */
package io.jalmezo.ui.main

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.jalmezo.R
import io.jalmezo.data.db.AppDatabase
import io.jalmezo.data.db.AppliedThemeEntity
import io.jalmezo.data.model.CallTheme
import io.jalmezo.data.prefs.PreferenceStorage
import io.jalmezo.released
import io.jalmezo.theme
import io.jalmezo.useThemeStore
import io.jalmezo.waitUntil
import org.junit.Assert.*
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Job 2, browse themes: the main grid fed by the Firestore stand-in, and the adapter rules. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class BrowseThemesJobTest {
    /**
     * The qualifier gives a very tall screen, so every row is laid out and
     * findViewHolderForAdapterPosition finds it.
     */
    @get:Rule val tmp = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var rv: RecyclerView
    private lateinit var screen: ActivityController<MainActivity>
    /**
     * The getter reads rv on each use, so it always follows the adapter of the activity from the
     * latest start().
     */
    private val adapter get() = rv.adapter as CallThemeAdapter
    @After fun sampleStore() { System.clearProperty("firestore.store") }

    /**
     * The applied theme goes into the database and the themes into the store before the activity
     * is built, so its first load sees both; rv is only set here, so adapter, ad() and row() need
     * start() first.
     */
    private fun start(applied: CallTheme?, vararg themes: CallTheme): MainActivity {
        val db = AppDatabase.getInstance(app).apply { clearAllTables() }
        applied?.let { db.appliedThemeDao().insert(AppliedThemeEntity(it.id, it)) }
        useThemeStore(tmp.root, *themes)
        screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        return screen.get().also { rv = it.findViewById(R.id.rvList) }
    }

    /**
     * single() fails the test unless exactly one adapter position is an ad, which every test here
     * expects.
     */
    private fun ad() = (0 until adapter.itemCount).single { adapter.isAdsPosition(it) }

    /** (mask alpha, video playing) of the i-th listed theme's row. */
    private fun row(i: Int): Pair<Float, Boolean> {
        // Themes at or after the ad shift down one position: with the ad at 2, theme 1 stays at 1
        // and theme 2 reads position 3.
        val pos = if (i >= ad()) i + 1 else i
        val b = (rv.findViewHolderForAdapterPosition(pos) as CallThemeAdapter.CallThemeViewHolder).binding
        val playing = b.viewTheme.playerView.visibility == View.VISIBLE
        // A row plays exactly when its player view shows and its video cover is gone; any other
        // mix fails here.
        assertEquals(playing, b.viewTheme.ivVideoCover.visibility == View.GONE)
        return b.maskLocked.alpha to playing
    }

    @Test
    fun job2_gridListsPublishedThemesMaskedWithAppliedPlaying() {
        val d = tmp.root
        val ocean = theme(d, "ocean")
        PreferenceStorage(app).updateUnlockTheme("neon", true) // locked, but unlocked by an ad
        // Forest is unpublished, so three themes plus the ad make four items; ocean is applied,
        // sunset stays locked, and neon is locked but already unlocked by the stored flag.
        start(ocean, ocean, theme(d, "sunset", locked = true), theme(d, "forest", published = false), theme(d, "neon", locked = true))
        waitUntil { adapter.itemCount == 4 && row(0).second }

        // Ocean has no mask and plays, sunset is masked at alpha 1 and still, and neon is unmasked
        // because of its stored unlock.
        assertEquals(listOf(0f to true, 1f to false, 0f to false), (0..2).map { row(it) })
        assertEquals(1, (0 until 4).count { adapter.getItemViewType(it) == 1 })

        // Players are collected before destroy, because the view holders cannot be read
        // afterwards; the ad row fails the cast and drops out, leaving one player per theme row.
        val players = (0 until 4).mapNotNull { (rv.findViewHolderForAdapterPosition(it) as? CallThemeAdapter.CallThemeViewHolder)?.binding?.viewTheme?.playerView?.player }
        screen.destroy()
        assertTrue(players.size == 3 && players.all { released(it) }) // leaving the screen
    }

    @Test
    fun job2_pullToRefreshFollowsStoreAndFailureToasts() {
        val d = tmp.root
        val activity = start(null, theme(d, "ocean"), theme(d, "sunset"))
        waitUntil { adapter.itemCount == 3 }
        val srl = activity.findViewById<SwipeRefreshLayout>(R.id.srlLayout)
        // The private listener is read by reflection so the refresh can be fired directly, as a
        // swipe would fire it.
        val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
            .apply { isAccessible = true }.get(srl) as SwipeRefreshLayout.OnRefreshListener

        // The new store holds three published themes, so the wait expects four items and ocean,
        // now third and locked, masked at alpha 1.
        useThemeStore(d, theme(d, "neon"), theme(d, "midnight"), theme(d, "ocean", locked = true))
        pull.onRefresh()
        waitUntil { adapter.itemCount == 4 && row(2).first == 1f }
        // The refresh spinner must be stopped once the new list is shown.
        assertTrue(!srl.isRefreshing)

        // Only an unpublished theme is left, so the wait expects no item of view type 2 to remain.
        useThemeStore(d, theme(d, "forest", published = false))
        pull.onRefresh()
        waitUntil { (0 until adapter.itemCount).none { adapter.getItemViewType(it) == 2 } }

        // The file returned by useThemeStore is overwritten with broken JSON; the refresh must
        // report it with a toast instead of showing a list.
        useThemeStore(d).writeText("{not json")
        pull.onRefresh()
        waitUntil { ShadowToast.getTextOfLatestToast()?.startsWith("Firestore store is not valid JSON") == true }
    }

    @Test
    fun job2_adapterAdRowMappingAppliedMoveAndLockRecheck() {
        val d = tmp.root
        val t = listOf(theme(d, "a"), theme(d, "b", locked = true), theme(d, "c"), theme(d, "d", locked = true))
        // Theme a is applied; four themes plus the ad make five items.
        start(t[0], *t.toTypedArray())
        waitUntil { adapter.itemCount == 5 && row(0).second }
        // The ad may land at 0, 2 or 4 but never on an odd position.
        assertTrue(ad() % 2 == 0)
        // Only the locked themes b and d are masked.
        assertEquals(listOf(0f, 1f, 0f, 1f), (0..3).map { row(it).first })

        // Playback moves from a to the theme with id "c", the third listed.
        adapter.callThemeId("c")
        waitUntil { row(2).second }
        assertEquals(listOf(false, false, true, false), (0..3).map { row(it).second })
        // An id matching no theme leaves no row playing.
        adapter.callThemeId("gone")
        waitUntil { !row(2).second }

        PreferenceStorage(app).updateUnlockTheme("b", true)
        // The check takes an adapter position: theme 1 sits at 2 when the ad is at 0, and at 1
        // when the ad is at 2 or 4.
        adapter.recheckPositionLock(if (1 >= ad()) 2 else 1)
        waitUntil { row(1).first == 0f }
    }
}
