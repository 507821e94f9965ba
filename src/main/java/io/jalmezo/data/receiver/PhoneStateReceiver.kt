/*
 * Handles phone-state broadcasts and, only while isAppEnable and canWork() are both true,
 * registers one shared CallListener with the TelephonyManager for call-state changes, built from
 * Hilt-injected dependencies.
 */
package io.jalmezo.data.receiver

import android.content.Context
import android.content.Intent
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import dagger.hilt.android.AndroidEntryPoint
import io.jalmezo.data.CallRepository
import io.jalmezo.data.analytics.Analytics
import io.jalmezo.data.prefs.PreferenceStorage
import io.jalmezo.extension.canWork
import javax.inject.Inject

@AndroidEntryPoint
class PhoneStateReceiver : Hilt_PhoneStateReceiver() {
    @Inject
    lateinit var callRepository: CallRepository
    @Inject
    lateinit var preferenceStorage: PreferenceStorage
    @Inject
    lateinit var analytics: Analytics
    override fun onReceive(context: Context?, intent: Intent?) {
        // Hilt's generated base injects the fields here, so this must run before they are read.
        super.onReceive(context, intent)
        val isAppEnable = preferenceStorage.isAppEnable
        // A null context counts as not allowed and ends handling.
        val permissionEnable = context?.canWork() ?: false
        if (!isAppEnable || !permissionEnable) {
            return
        }
        if (context != null) {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // One listener is kept and listened with again on every broadcast, which replaces its
            // registration. Repeated callbacks are filtered by the shared state in CallListener.
            val listener = callListener ?: CallListener(context, callRepository, analytics).also { callListener = it }
            telephonyManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE)
        }
    }

    companion object {
        /**
         * Static so every receiver instance reuses one listener.
         */
        @JvmStatic
        var callListener: CallListener? = null
    }
}
