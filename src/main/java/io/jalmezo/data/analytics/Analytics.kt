/*
 * Each public method names a fixed event and pairs its arguments with fixed keys. The log method
 * packs those pairs as string extras into a Bundle and hands it to the FirebaseAnalytics instance
 * fetched once per object.
 */
package io.jalmezo.data.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends the app's events to Firebase Analytics.
 */
class Analytics(context: Context) {

    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    fun logShow(themeName: String) {
        log("show_theme", "theme" to themeName)
    }

    fun logSetting(name: String, value: String) {
        log("setting", "name" to name, "value" to value)
    }

    fun logTheme(action: String, themeName: String) {
        log("theme", "action" to action, "theme" to themeName)
    }

    /**
     * A call with no pairs still logs the event, with an empty bundle.
     */
    private fun log(event: String, vararg params: Pair<String, String>) {
        val bundle = Bundle()
        params.forEach { bundle.putString(it.first, it.second) }
        firebaseAnalytics.logEvent(event, bundle)
    }
}
