/*
 * Checks "apply for all" from PreviewActivity's theme step. Tapping Apply asks for drawing over
 * other apps, then notification access, then the runtime permissions, in that order. Nothing is
 * stored and the preview stays open until the last grant; after that, the theme is stored, the
 * preview finishes, and the theme plays on the main grid. A second test drives ThemeViewModel
 * directly: applying needs a chosen target, a later apply replaces the single stored row, and only
 * the stored theme reads as applied.
 */
package io.jalmezo.ui.preview

import android.app.Activity
import android.content.ComponentName
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.*
import androidx.appcompat.app.AlertDialog
import io.jalmezo.*
import io.jalmezo.data.DestFileRepository
import io.jalmezo.data.analytics.Analytics
import io.jalmezo.data.db.AppDatabase
import io.jalmezo.data.prefs.PreferenceStorage
import io.jalmezo.data.service.NotificationReceiverService
import io.jalmezo.extension.permissionsAppRequire
import io.jalmezo.ui.main.MainActivity
import org.junit.Assert.*
import org.junit.*
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

/** Job 8: apply for all from the preview's theme step. */
@RunWith(RobolectricTestRunner::class)
class ApplyForAllJobTest {
    @get:Rule val tmp = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()
    private val dao = AppDatabase.getInstance(app).appliedThemeDao()

    // Clearing before each test makes dao.count() start at zero.
    @Before fun clear() = AppDatabase.getInstance(app).clearAllTables()
    @After fun sampleStore() { System.clearProperty("firestore.store") }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    // Returns the button so the caller can check its label after the tap.
    private fun tapApply(a: Activity) = a.findViewById<Button>(R.id.btnApply).run { performClick(); idle(); this }

    /** Checks the dialog title, taps Allow, grants, returns from settings. */
    private fun allow(a: Activity, title: String, grant: () -> Unit) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(title, dialog.findViewById<TextView>(R.id.alertTitle)!!.text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val settings = shadowOf(a).nextStartedActivityForResult.intent
        grant()
        shadowOf(a).receiveResult(settings, Activity.RESULT_OK, null)
        idle()
    }

    @Test
    fun job8_applyAsksPermissionsInOrderThenStoresClosesAndPlays() {
        // Marking the theme downloaded lets the preview open straight on its theme step.
        val ocean = downloaded(theme(tmp.root, "ocean"))
        useThemeStore(tmp.root, theme(tmp.root, "forest"), ocean)
        val a = openPreview(ocean)
        waitUntil { step(a) is ThemeFragment }
        assertEquals("Apply for all", tapApply(a).text)
        allow(a, "Appear on top") { ShadowSettings.setCanDrawOverlays(true) }
        allow(a, "Notification access") {
            // Naming the service's component in the enabled listeners setting is how notification
            // access is granted here.
            Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
                ComponentName(app, NotificationReceiverService::class.java).flattenToString())
        }
        val request = shadowOf(a).lastRequestedPermission
        // The runtime permissions are asked for last, and until they are answered nothing is
        // stored and the preview stays open.
        assertArrayEquals(permissionsAppRequire, request.requestedPermissions)
        assertEquals(0, dao.count())
        assertFalse(a.isFinishing)

        shadowOf(app).grantPermissions(*permissionsAppRequire)
        // The request is answered by hand, with every permission granted, after the shadow has
        // granted them too.
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(permissionsAppRequire.size) { PackageManager.PERMISSION_GRANTED })
        waitUntil { a.isFinishing }
        // Exactly one row is stored, for ocean.
        assertEquals(listOf("ocean"), dao.selectAll().map { it.appliedId })

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A row that is not found reads as not playing.
        fun playing(id: String) = themeRow(main, id)?.findViewById<View>(R.id.playerView)?.visibility == View.VISIBLE
        // Waiting for forest's row too means the next check runs on a bound row, not a missing
        // one.
        waitUntil { playing("ocean") && themeRow(main, "forest") != null }
        assertFalse(playing("forest"))

        val again = openPreview(ocean)
        waitUntil { step(again) is ThemeFragment }
        val button = again.findViewById<Button>(R.id.btnApply)
        // Reopening the stored theme must show "Applied" with the button disabled.
        waitUntil { button.text == "Applied" }
        assertFalse(button.isEnabled)
    }

    @Test
    fun job8_applyKeepsOneRowAndOnlyThatThemeReadsApplied() {
        // Each call builds a fresh view model over the shared database, so later checks read
        // stored state, not in-memory state.
        fun viewModel() = ThemeViewModel(DestFileRepository(app.filesDir), AppDatabase.getInstance(app), Analytics(app), PreferenceStorage(app))
        val (a, b) = theme(tmp.root, "a") to theme(tmp.root, "b")
        val vm = viewModel().apply { inject(a) }
        // Idling lets the work posted by inject finish before readyApply reads it.
        idle()
        vm.readyApply() // no apply chosen: nothing is stored
        assertTrue(dao.count() == 0 && vm.navigateToFinish.value == null)
        // Choosing ApplyFor.All before readyApply is what makes the apply store a row and post
        // navigateToFinish.
        vm.apply(ApplyFor.All)
        vm.readyApply()
        waitUntil { vm.navigateToFinish.value != null }
        vm.inject(b)
        idle()
        vm.readyApply()
        // Applying b leaves one row, for b, in place of a.
        waitUntil { dao.selectAll().map { it.appliedId } == listOf("b") }
        // Fresh view models must report b as applied and a as not applied.
        for ((t, applied) in listOf(b to true, a to false)) {
            val check = viewModel().apply { inject(t) }
            waitUntil { check.isApplied.value != null }
            assertEquals(applied, check.isApplied.value)
        }
    }
}
