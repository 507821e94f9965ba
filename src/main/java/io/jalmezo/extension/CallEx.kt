/*
 * Answers or ends the ringing call by whichever route the running API level allows. answerCall
 * uses the telecom service on API 26 and up when the answer-calls permission is granted.
 * Otherwise, on API 23 and up, it presses the headset hook key on the telecom media session, which
 * it finds through the notification listener. Below 23 it injects that key with a shell command
 * and falls back to media-button broadcasts. rejectCall reaches the telephony binder by reflection
 * and calls endCall on it.
 */
package io.jalmezo.extension

import android.Manifest
import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.session.MediaSessionManager
import android.os.Build
import android.telecom.TelecomManager
import android.telephony.TelephonyManager
import android.view.KeyEvent

import com.android.internal.telephony.ITelephony

import io.jalmezo.data.service.NotificationReceiverService

import timber.log.Timber

fun Context.answerCall() {
    //Answer the incoming call
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        && checkSelfPermission(Manifest.permission.ANSWER_PHONE_CALLS) == PackageManager.PERMISSION_GRANTED
    ) {
        (getSystemService(Context.TELECOM_SERVICE) as? TelecomManager)?.acceptRingingCall()
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val mediaSessionManager = getSystemService(Context.MEDIA_SESSION_SERVICE) as? MediaSessionManager

        if (mediaSessionManager != null) {
            try {
                // getActiveSessions throws SecurityException unless the user has enabled this
                // listener component for notification access; the catch below swallows that, and
                // then nothing happens.
                val controllers = mediaSessionManager.getActiveSessions(ComponentName(applicationContext, NotificationReceiverService::class.java))

                // Only the session owned by the telecom package gets the key. A down then up event
                // form one full headset button press; if no such session exists, nothing is sent.
                controllers.find { it.packageName == "com.android.server.telecom" }?.let {
                    it.dispatchMediaButtonEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK))
                    it.dispatchMediaButtonEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // < M
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

        // This check is separate from the chain above, so it runs only below API 23, where neither
        // earlier branch ran.
        try {
            // For one manufacturer with no wired headset plugged in, a headset-unplug broadcast
            // (state 0) goes first to registered receivers only. A failure there is ignored so the
            // key injection still runs.
            if (Build.MANUFACTURER.equals("HTC", ignoreCase = true)) {
                val audioManager = getSystemService(Context.AUDIO_SERVICE) as? AudioManager
                if (audioManager != null) {
                    if (!audioManager.isWiredHeadsetOn()) {
                        val headsetUnpluggedIntent = Intent(Intent.ACTION_HEADSET_PLUG)
                        headsetUnpluggedIntent.flags = Intent.FLAG_RECEIVER_REGISTERED_ONLY
                        headsetUnpluggedIntent.putExtra("state", 0)
                        headsetUnpluggedIntent.putExtra("name", "Orasi")
                        try {
                            sendOrderedBroadcast(headsetUnpluggedIntent, null)
                        } catch (e: Exception) {
                            // Failure to send is ignored
                        }

                    }
                }
            }
            // Injects the key through the input tool; only an exception thrown by exec leads to
            // the broadcast fallback.
            Runtime.getRuntime().exec("input keyevent " + KeyEvent.KEYCODE_HEADSETHOOK)
        } catch (e: Exception) {
            // Fallback sends a down and an up media-button broadcast, each delivered only to
            // receivers holding the privileged-call permission.
            val headsetHookDownIntent = Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(
                Intent.EXTRA_KEY_EVENT,
                KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK)
            )
            val headsetHookUpIntent = Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(
                Intent.EXTRA_KEY_EVENT,
                KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK)
            )
            sendOrderedBroadcast(headsetHookDownIntent, "android.permission.CALL_PRIVILEGED")
            sendOrderedBroadcast(headsetHookUpIntent, "android.permission.CALL_PRIVILEGED")

        }
    }
}

/**
 * reflect getITelephony & endCall
 */
@SuppressLint("PrivateApi", "DiscouragedPrivateApi")
fun Context.rejectCall() {
    try {
        val telephonyManager =
            this.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // getITelephony is looked up on the manager's runtime class and made accessible because it
        // is not public. Any failure, from a missing method to a refused endCall, is only logged.
        val telephonyClass = Class.forName(telephonyManager.javaClass.name)
        val getITelephonyMethod = telephonyClass.getDeclaredMethod("getITelephony")
        getITelephonyMethod.isAccessible = true
        val telephonyService = getITelephonyMethod.invoke(telephonyManager) as ITelephony
        telephonyService.endCall()
    } catch (e: Exception) {
        Timber.e(e)
    }
}
