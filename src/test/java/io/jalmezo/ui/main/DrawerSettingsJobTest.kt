/*
 * Exercises the main screen's drawer controls: the app enable switch, the flash switch and its two
 * guards, the share and rate buttons, and the version label. Each test starts a fresh MainActivity
 * on a cleared database. click() performs a view click and then idles the main looper, so posted
 * work and dialogs have settled before the assertions run. Started intents are read from the
 * activity's shadow, and dialog text comes from the latest shown AlertDialog.
 */
package io.jalmezo.ui.main

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager.FEATURE_CAMERA_FLASH
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import io.jalmezo.R
import io.jalmezo.data.db.AppDatabase
import io.jalmezo.data.prefs.PreferenceStorage
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 4, drawer settings of the main screen. */
@RunWith(RobolectricTestRunner::class)
class DrawerSettingsJobTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceStorage(app)
    /**
     * The store page address, built from the package name, that the share text and the fallback
     * rate intent must carry.
     */
    private val store = "https://play.google.com/store/apps/details?id=" + app.packageName

    private fun start(): MainActivity {
        AppDatabase.getInstance(app).clearAllTables()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun click(a: MainActivity, id: Int) {
        a.findViewById<View>(id).performClick()
        // Idling runs whatever the click handler posted, so its dialogs and stored values are
        // visible to the next line.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
    /**
     * The standard AlertDialog message view; !! fails the test if the latest dialog shows no
     * message.
     */
    private fun dialogMessage() = dialog().findViewById<TextView>(android.R.id.message)!!.text

    @Test
    fun job4_drawerSwitchesShareRateAndVersion() {
        // The app is disabled first, so the switch starts unchecked with the disabled text.
        prefs.isAppEnable = false
        // With the flash feature and the camera permission both present, the flash switch turns on
        // with no dialog.
        shadowOf(app.packageManager).setSystemFeature(FEATURE_CAMERA_FLASH, true)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val a = start()
        val appSwitch = a.findViewById<CompoundButton>(R.id.swAppEnable)
        val appText = a.findViewById<TextView>(R.id.tvAppEnable)
        // Text and checked state are compared as one pair so a mismatch in either fails.
        assertEquals(a.getString(R.string.color_phone_disable) to false, appText.text to appSwitch.isChecked)
        click(a, R.id.swAppEnable)
        assertEquals(a.getString(R.string.color_phone_enable) to true, appText.text to prefs.isAppEnable)

        click(a, R.id.swFlash)
        assertTrue(prefs.isFlashEnable && a.findViewById<CompoundButton>(R.id.swFlash).isChecked)

        click(a, R.id.btnShare)
        // The share is wrapped in a chooser; the wrapped intent carries the store page as its
        // text.
        val share = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals(store, share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        click(a, R.id.btnRate)
        // No activity is registered for the market intent in this test, so rate falls back to
        // viewing the store page.
        assertEquals(Intent.ACTION_VIEW to store, shadowOf(a).nextStartedActivity.let { it.action to it.dataString })
        // The label must read "Version " followed by the package's versionName.
        val version = "Version " + app.packageManager.getPackageInfo(app.packageName, 0).versionName
        assertEquals(version, a.findViewById<TextView>(R.id.tvAppVersion).text.toString())
    }

    @Test
    fun job4_flashNeedsFlashThenCameraPermissionAndRateUsesStoreApp() {
        val pm = shadowOf(app.packageManager)
        // Without the flash feature, the first click shows the no-flash alert and the switch and
        // stored flag stay off.
        pm.setSystemFeature(FEATURE_CAMERA_FLASH, false)
        val a = start()
        val flash = a.findViewById<CompoundButton>(R.id.swFlash)
        click(a, R.id.swFlash)
        assertEquals(a.getString(R.string.alert_no_flash), dialogMessage())
        assertFalse(flash.isChecked || prefs.isFlashEnable)

        // The camera permission is never granted in this test, so with the flash present the click
        // shows the permission explanation instead.
        pm.setSystemFeature(FEATURE_CAMERA_FLASH, true)
        click(a, R.id.swFlash)
        assertEquals(a.getString(R.string.alert_camera_permission_message), dialogMessage())
        assertFalse(flash.isChecked || prefs.isFlashEnable)
        // The positive button must request the camera permission, and only that.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(a).lastRequestedPermission.requestedPermissions.toList())

        val market = "market://details?id=" + app.packageName
        val storeApp = ActivityInfo().apply { packageName = "store"; name = "Store" }
        // Registering an activity for the market intent makes rate open it instead of the web
        // store page.
        pm.addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(market)), ResolveInfo().apply { activityInfo = storeApp })
        click(a, R.id.btnRate)
        assertEquals(market, shadowOf(a).nextStartedActivity.dataString)
    }
}
