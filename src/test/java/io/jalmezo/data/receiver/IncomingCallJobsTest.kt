/*
 * Robolectric tests of the incoming-call overlay. A phone-state broadcast registers a CallListener
 * with the shadow TelephonyManager, and later call-state changes add or remove a ThemeView, which
 * the tests read from the shadow window manager. The shown theme depends on the applied-theme and
 * contact-theme tables and callers come from FakeContacts. The overlay also depends on overlay
 * permission, runtime permissions and the app-enabled preference.
 */
package io.jalmezo.data.receiver

import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.telephony.TelephonyManager
import android.telephony.TelephonyManager.CALL_STATE_IDLE
import android.telephony.TelephonyManager.CALL_STATE_OFFHOOK
import android.telephony.TelephonyManager.CALL_STATE_RINGING
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import io.jalmezo.FakeContacts.Person
import io.jalmezo.R
import io.jalmezo.data.db.AppDatabase
import io.jalmezo.data.db.AppliedThemeEntity
import io.jalmezo.data.db.ContactThemeEntity
import io.jalmezo.data.prefs.PreferenceStorage
import io.jalmezo.downloaded
import io.jalmezo.extension.canWork
import io.jalmezo.extension.permissionsAppRequire
import io.jalmezo.plays
import io.jalmezo.showsLetterAvatar
import io.jalmezo.theme
import io.jalmezo.ui.widget.ThemeView
import io.jalmezo.useContacts
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

/** Job 12, the theme over the incoming-call screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IncomingCallJobsTest {
    /**
     * Holds each test's theme video files and is deleted after the test.
     */
    @get:Rule val tmp = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()
    private val db = AppDatabase.getInstance(app)
    private val phone = shadowOf(app.getSystemService(TelephonyManager::class.java))
    /**
     * This is a getter, so each read asks the shadow window manager again for its current views.
     */
    private val overlays get() = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE)).views

    /**
     * These fields are reached through the classes, not an instance, so they outlive a test;
     * without resetting them, an earlier test's listener or last state would carry into the next.
     */
    @Before fun reset() {
        CallListener.lastState = CALL_STATE_IDLE
        CallListener.themeView = null
        PhoneStateReceiver.callListener = null
        db.clearAllTables()
    }

    /**
     * Both overlay drawing and every permission in permissionsAppRequire are needed; the last test
     * shows the overlay stays off while either is missing.
     */
    private fun allow() {
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app).grantPermissions(*permissionsAppRequire)
    }

    /**
     * Puts the theme's video in the app files, marks it downloaded, and records it as the applied
     * theme under its id.
     */
    private fun applied(id: String) =
        downloaded(theme(tmp.root, id)).also { db.appliedThemeDao().insert(AppliedThemeEntity(id, it)) }

    /**
     * The broadcast carries no state; it leads the receiver to register its listener, and idling
     * lets the resulting main-thread work run.
     */
    private fun phoneState() {
        app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Changing the shadow's call state notifies the registered listener, and idling lets the
     * overlay be added or removed before the next assertion.
     */
    private fun call(state: Int, number: String? = null) {
        phone.setCallState(state, number)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Returns null when no overlay is attached, and also when more than one is; the cast fails if
     * the single view is not a ThemeView.
     */
    private fun shown(): ThemeView? = overlays.singleOrNull() as ThemeView?

    @Test
    fun job12_ringingCallShowsCallersThemeWithFlashUntilAnswered() {
        useContacts(Person(1, "Anna", "111"))
        applied("ocean")
        val lava = downloaded(theme(tmp.root, "lava"))
        db.contactThemeDao().insertAll(listOf(ContactThemeEntity(1, "Anna", null, "", lava)))
        val camera = shadowOf(app.getSystemService(CameraManager::class.java))
        camera.addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics()
            .also { shadowOf(it).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true) })
        PreferenceStorage(app).isFlashEnable = true
        allow()

        phone.setCallState(CALL_STATE_RINGING, "111")
        phoneState()
        val view = shown()!!
        assertEquals("111", view.findViewById<TextView>(R.id.tvPhoneNumber).text)
        assertEquals("Anna", view.findViewById<TextView>(R.id.tvContactName).text)
        // Contact id 1 is the colour key, and "A" is Anna's first letter.
        assertTrue(showsLetterAvatar(view.findViewById(R.id.ivAvarta), "A", 1))
        assertTrue(plays(view.binding.playerView, lava))
        assertTrue(camera.getTorchMode("0"))
        // After 300 ms of looper time the torch is off, so it is not simply held on for the whole
        // ring.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertFalse(camera.getTorchMode("0"))

        view.findViewById<View>(R.id.btnAccept).performClick()
        // Accepting removes the overlay at once, with no call-state change.
        assertTrue(overlays.isEmpty())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertFalse(camera.getTorchMode("0")) // the strobe stopped
    }

    @Test
    fun job12_oneOverlayPerRingRemovedWhenMissedAnsweredOrRejected() {
        applied("ocean")
        allow()
        phoneState()
        val listener = phone.listener
        phoneState() // listened with again, not a second listener
        assertSame(listener, phone.listener)
        call(CALL_STATE_RINGING, "999")
        assertEquals(1, overlays.size)
        assertTrue(showsLetterAvatar(shown()!!.findViewById(R.id.ivAvarta), "#", 100)) // unknown caller
        call(CALL_STATE_IDLE) // missed
        assertTrue(overlays.isEmpty())
        call(CALL_STATE_RINGING, "999")
        call(CALL_STATE_OFFHOOK) // answered elsewhere
        assertTrue(overlays.isEmpty())
        call(CALL_STATE_IDLE)
        call(CALL_STATE_OFFHOOK) // outgoing call
        assertTrue(overlays.isEmpty())
        call(CALL_STATE_IDLE)
        call(CALL_STATE_RINGING, "999")
        // Rejecting from the overlay removes it while the shadow still reports ringing.
        shown()!!.findViewById<View>(R.id.btnReject).performClick()
        assertTrue(overlays.isEmpty())
    }

    @Test
    fun job12_contactsThemeBeforeAppliedOneElseNothing() {
        useContacts(Person(1, "Anna", "111"), Person(2, "Bob", "222"))
        val lava = downloaded(theme(tmp.root, "lava"))
        db.contactThemeDao().insertAll(listOf(ContactThemeEntity(1, "Anna", null, "", lava)))
        allow()
        phoneState()
        call(CALL_STATE_RINGING, "222")
        assertNull(shown()) // no theme for Bob, none applied
        call(CALL_STATE_IDLE)
        // No new broadcast is needed: the next ring picks up the newly applied theme.
        val ocean = applied("ocean")
        call(CALL_STATE_RINGING, "222")
        assertEquals("Bob", shown()!!.findViewById<TextView>(R.id.tvContactName).text)
        assertTrue(plays(shown()!!.binding.playerView, ocean))
        call(CALL_STATE_IDLE)
        call(CALL_STATE_RINGING, "111")
        val view = shown()!!
        assertTrue(plays(view.binding.playerView, lava))
        val wm = app.getSystemService(WindowManager::class.java)
        wm.removeView(view) // window rebuilt
        shadowOf(Looper.getMainLooper()).idle()
        wm.addView(view, view.layoutParams)
        shadowOf(Looper.getMainLooper()).idle()
        // After the view is detached and attached again, its player is once more set to play
        // lava's video.
        assertTrue(plays(view.binding.playerView, lava))
    }

    @Test
    fun job12_nothingWithoutOverlayAndPermissionsOrWhenAppDisabled() {
        applied("ocean")
        phone.setCallState(CALL_STATE_RINGING, "999")
        shadowOf(app).grantPermissions(*permissionsAppRequire)
        assertFalse(app.canWork()) // no overlay
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app).denyPermissions(permissionsAppRequire.last())
        assertFalse(app.canWork()) // one permission missing
        phoneState()
        assertTrue(overlays.isEmpty())
        shadowOf(app).grantPermissions(permissionsAppRequire.last())
        // With the app-enabled preference off, no overlay appears, even though overlay drawing and
        // every permission are granted.
        PreferenceStorage(app).isAppEnable = false
        phoneState()
        assertTrue(overlays.isEmpty())
        PreferenceStorage(app).isAppEnable = true
        // The broadcast alone brings the overlay here, since the phone has reported ringing since
        // the start.
        phoneState()
        assertEquals(1, overlays.size)
    }
}
