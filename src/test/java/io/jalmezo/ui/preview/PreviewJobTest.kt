/*
 * Checks the path from tapping a theme on the main grid to the step PreviewActivity shows. A tap
 * first requests read and write storage. If both are denied, nothing starts; once both are
 * granted, the tap starts PreviewActivity with the theme in "extra_call_theme". PreviewViewModel
 * posts exactly one of three steps (unlock, download or theme), chosen from the theme's lock flag,
 * its stored unlock and download marks, and whether its file is on disk.
 */
package io.jalmezo.ui.preview

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.os.Looper
import com.google.android.exoplayer2.ui.PlayerView
import io.jalmezo.data.DestFileRepository
import io.jalmezo.data.model.CallTheme
import io.jalmezo.data.prefs.PreferenceStorage
import io.jalmezo.*
import io.jalmezo.ui.main.MainActivity
import org.junit.Assert.*
import org.junit.*
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

/** Job 5: tap a theme, storage check, then the step PreviewActivity picks. */
@RunWith(RobolectricTestRunner::class)
class PreviewJobTest {
    @get:Rule val tmp = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()
    @After fun sampleStore() { System.clearProperty("firestore.store") }
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun job5_tapThemeAsksStorageThenOpensItsStep() {
        val locked = theme(tmp.root, "ocean", locked = true)
        useThemeStore(tmp.root, theme(tmp.root, "forest"), locked)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { themeRow(main, "forest") != null && themeRow(main, "ocean") != null }

        themeRow(main, "forest")!!.performClick()
        idle()
        val request = shadowOf(main).lastRequestedPermission
        assertArrayEquals(arrayOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE), request.requestedPermissions)
        shadowOf(main).clearNextStartedActivities() // the permission dialog
        // Both storage permissions are denied.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PERMISSION_DENIED, PERMISSION_DENIED))
        idle()
        // After the denial, no preview activity is started.
        assertNull(shadowOf(main).nextStartedActivity)

        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        themeRow(main, "ocean")!!.performClick()
        idle()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(PreviewActivity::class.java.name, started.component!!.className)
        // The tapped theme must be passed whole as the extra; being locked, it opens on the unlock
        // step.
        assertEquals(locked, started.getParcelableExtra<CallTheme>("extra_call_theme"))
        val preview = Robolectric.buildActivity(PreviewActivity::class.java, started).setup().get()
        waitUntil { step(preview) is UnlockFragment }
    }

    @Test
    fun job5_themeStepPlaysItsVideoAndReleasesTheReplacedViewsPlayer() {
        val ocean = downloaded(theme(tmp.root, "ocean"))
        val a = openPreview(ocean)
        waitUntil { step(a) is ThemeFragment }
        val fragment = step(a)!!
        fun video() = fragment.requireView().findViewById<PlayerView>(R.id.playerView)
        waitUntil { plays(video(), ocean) }
        val first = video().player
        // Detaching and attaching rebuilds the fragment's view with a new PlayerView; the new one
        // must play the same theme and the first player must be released.
        a.supportFragmentManager.run { beginTransaction().detach(fragment).commitNow(); beginTransaction().attach(fragment).commitNow() }
        waitUntil { plays(video(), ocean) }
        assertTrue(released(first))
    }

    @Test
    fun job5_stepOrderIsUnlockThenDownloadThenTheme() {
        val prefs = PreferenceStorage(app)
        fun stepOf(t: CallTheme): String {
            // A fresh view model for each theme; single() fails unless exactly one of the three
            // steps was posted.
            val vm = PreviewViewModel(prefs, DestFileRepository(app.filesDir)).apply { inject(t) }
            val steps = mapOf("unlock" to vm.navigateToUnlock, "download" to vm.navigateToDownload, "theme" to vm.navigateToTheme)
            waitUntil { steps.values.any { it.value != null } }
            return steps.filterValues { it.value != null }.keys.single()
        }
        // locked with its file on disk, never unlocked: unlock comes first
        assertEquals("unlock", stepOf(downloaded(theme(tmp.root, "a", locked = true), marked = false)))
        // unlocked and marked downloaded, but the file is gone: download again
        val b = theme(tmp.root, "b", locked = true).also { prefs.updateUnlockTheme(it.id, true); prefs.updateDownloadTheme(it.id, true) }
        assertEquals("download", stepOf(b))
        // file on disk but never marked downloaded: download
        assertEquals("download", stepOf(downloaded(theme(tmp.root, "c"), marked = false)))
        // unlocked, marked and on disk: theme
        assertEquals("theme", stepOf(downloaded(b)))
    }
}
