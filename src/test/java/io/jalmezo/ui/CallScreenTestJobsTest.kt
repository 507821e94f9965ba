/*
 * Tests TestActivity, the call screen for the applied theme. With an applied row, it hosts a
 * ThemeView playing that theme's video and finishes when a button is pressed. With none, it
 * finishes during create.
 */
package io.jalmezo.ui

import android.view.View
import android.view.ViewGroup
import io.jalmezo.R
import io.jalmezo.data.db.AppDatabase
import io.jalmezo.data.db.AppliedThemeEntity
import io.jalmezo.downloaded
import io.jalmezo.plays
import io.jalmezo.theme
import io.jalmezo.ui.widget.ThemeView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 13, try the call screen of the applied theme. */
@RunWith(RobolectricTestRunner::class)
class CallScreenTestJobsTest {
    @get:Rule val tmp = TemporaryFolder()
    private val db = AppDatabase.getInstance(RuntimeEnvironment.getApplication())

    @Before fun clear() = db.clearAllTables()

    @Test
    fun job13_showsAppliedThemesCallScreenUntilAButtonIsPressed() {
        val ocean = downloaded(theme(tmp.root, "ocean"))
        // This second downloaded theme is not applied, so a playing ocean video shows that the
        // applied theme is chosen, not just any downloaded video.
        downloaded(theme(tmp.root, "lava"))
        db.appliedThemeDao().insert(AppliedThemeEntity("ocean", ocean))

        val screen = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        // The ThemeView is the content view's first child.
        val view = screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ThemeView
        assertTrue(plays(view.binding.playerView, ocean))
        assertFalse(screen.isFinishing)
        view.findViewById<View>(R.id.btnReject).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun job13_noAppliedThemeFinishesAtOnce() {
        // Only create() runs, so finishing must begin in onCreate.
        assertTrue(Robolectric.buildActivity(TestActivity::class.java).create().get().isFinishing)
    }
}
