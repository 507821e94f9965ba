/*
 * Turns telephony call-state reports into call events and shows a full-screen theme overlay while
 * an incoming call rings. onCallStateChanged compares each reported state with the last one kept
 * in the companion object, and that pair picks the missed, answered, ended or outgoing handler.
 * The ringing handler finds a theme, builds a ThemeView and adds it to the WindowManager.
 * Answering, missing or ending the call, or the view's call-button callback, removes it again.
 */
package io.jalmezo.data.receiver

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.PixelFormat
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.view.WindowManager
import io.jalmezo.data.CallRepository
import io.jalmezo.data.analytics.Analytics
import io.jalmezo.extension.isAtLeastO
import io.jalmezo.ui.widget.CallThemeCallback
import io.jalmezo.ui.widget.ThemeView
import java.util.Date
import timber.log.Timber

class CallListener(
    private val context: Context,
    private val callRepository: CallRepository,
    private val analytics: Analytics
): PhoneStateListener(), CallThemeCallback {

    /**
     * The event comes from the transition, not the state alone: RINGING then IDLE is a missed
     * call, RINGING then OFFHOOK is an answered call, IDLE then OFFHOOK is outgoing, and OFFHOOK
     * then IDLE ends whichever call isIncoming marks.
     */
    override fun onCallStateChanged(state: Int, phoneNumber: String?) {
        super.onCallStateChanged(state, phoneNumber)
        // Each broadcast registers the listener again, which reports the current state again; the
        // shared state lets only the first copy through.
        val previousState = lastState
        if (previousState == state)
            return
        lastState = state
        when (state) {
            TelephonyManager.CALL_STATE_IDLE -> {
                // Example: RINGING, OFFHOOK, IDLE gives started, answered, then ended incoming;
                // RINGING straight to IDLE gives started, then missed.
                if (previousState == TelephonyManager.CALL_STATE_RINGING)
                    onMissedCall(savedNumber, callStartTime)
                else if (isIncoming)
                    onIncomingCallEnded(savedNumber, callStartTime, Date())
                else
                    onOutgoingCallEnded(savedNumber, callStartTime, Date())
            }
            TelephonyManager.CALL_STATE_OFFHOOK -> {
                // Any OFFHOOK not reached from RINGING counts as outgoing.
                if (previousState == TelephonyManager.CALL_STATE_RINGING) {
                    isIncoming = true
                    callStartTime = Date()
                    onIncomingCallAnswered(phoneNumber, callStartTime)
                } else {
                    isIncoming = false
                    callStartTime = Date()
                    // savedNumber is only set on RINGING, so here it holds the last incoming
                    // number or null.
                    onOutgoingCallStarted(savedNumber, callStartTime)
                }
            }
            TelephonyManager.CALL_STATE_RINGING -> {
                isIncoming = true
                callStartTime = Date()
                // Kept so the later IDLE handlers receive the ringing number.
                savedNumber = phoneNumber
                onIncomingCallStarted(phoneNumber, callStartTime)
            }
        }
    }

    private fun onIncomingCallStarted(phoneNumber: String?, start: Date?) {
        Timber.d("onIncomingCallStarted $phoneNumber")
        // A contact theme wins over the applied one; if neither exists, no view is added and later
        // removals only log a failure.
        val theme = callRepository.getContactTheme(phoneNumber)?: callRepository.getAppliedTheme()
        if (theme != null) {
            val videoFile = callRepository.videoFile(theme.videoUrl)
            // Stored in the companion field so any listener instance handling a later state can
            // remove it.
            themeView = ThemeView(context)
            themeView?.bindInfo(phoneNumber, theme.videoCoverUrl, videoFile, this@CallListener)
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            wm.addView(themeView, getLayoutParams())
            analytics.logShow(theme.name)
            Timber.d("Show theme ${theme.name}")
        } else {
            Timber.d("Not found applied theme")
        }
    }

    private fun onIncomingCallAnswered(phoneNumber: String?, start: Date?) {
        Timber.d("onIncomingCallAnswered $phoneNumber")
        removeThemeView()
    }

    private fun onIncomingCallEnded(phoneNumber: String?, start: Date?, end: Date?) {
        Timber.d("onIncomingCallEnded $phoneNumber")
        removeThemeView()
    }

    private fun onMissedCall(phoneNumber: String?, start: Date?) {
        Timber.d("onMissedCall $phoneNumber")
        removeThemeView()
    }

    private fun onOutgoingCallStarted(phoneNumber: String?, start: Date?) {
        Timber.d("onOutgoingCallStarted $phoneNumber")
    }

    private fun onOutgoingCallEnded(phoneNumber: String?, start: Date?, end: Date?) {
        Timber.d("onOutgoingCallEnded $phoneNumber")
    }

    private fun removeThemeView() {
        try {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // removeView throws when the view is null or already detached, as when the call ends
            // after the call button removed it; the error is only logged.
            wm.removeView(themeView)
            themeView = null
        } catch (e: Exception) {
            Timber.e("Failed to remove theme view: ${e.message}")
        }
    }

    /**
     * Reached through CallThemeCallback, which this listener hands to the ThemeView in bindInfo.
     */
    override fun onClickCallButton() {
        removeThemeView()
    }
    private fun getLayoutParams(): WindowManager.LayoutParams {
        // TYPE_APPLICATION_OVERLAY when isAtLeastO() is true, else TYPE_SYSTEM_ERROR; the flags
        // also show the view over the lock screen and turn the screen on.
        val type = if (isAtLeastO()) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_SYSTEM_ERROR
        val params: WindowManager.LayoutParams = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
            type,
            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN  //Display it on top of the status bar
                    or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    or WindowManager.LayoutParams.FLAG_FULLSCREEN
                    or WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                    or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                    or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON,
            PixelFormat.TRANSLUCENT
        )
        params.screenBrightness = 20f
        params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        return params
    }
    /**
     * Static so that state survives across listener instances. Otherwise a new listener would
     * start from idle and lose the ringing state.
     */
    companion object {
        @JvmStatic
        var themeView: ThemeView? = null
        @JvmStatic
        var lastState: Int = TelephonyManager.CALL_STATE_IDLE
        @JvmStatic
        var isIncoming: Boolean = false
        @JvmStatic
        var callStartTime: Date? = null
        @JvmStatic
        var savedNumber: String? = null
    }
}
