/*
 * Hilt-enabled application class that, on creation, turns on crash report collection and plants a
 * Timber tree that sends higher-priority log calls to the crash reporter as recorded exceptions,
 * tagged with custom priority, tag and message keys.
 */
package io.jalmezo

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.HiltAndroidApp
import timber.log.Timber

@HiltAndroidApp
class CallApplication : Hilt_CallApplication() {

    override fun onCreate() {
        super.onCreate()

        setupLogger()
    }

    private fun setupLogger() {
        val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
        firebaseCrashlytics.setCrashlyticsCollectionEnabled(true)
        Timber.plant(CrashReportingTree())
    }

    inner class CrashReportingTree : Timber.Tree() {
        override fun log(
            priority: Int,
            tag: String?,
            message: String,
            t: Throwable?
        ) {
            // Verbose, debug and info calls are dropped; any other priority, such as warn or
            // error, is reported.
            if (priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO) {
                return
            }

            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.setCustomKey(CRASHLYTICS_KEY_PRIORITY, priority)
            // A null tag leaves any tag key set by an earlier call in place.
            if (tag != null) {
                crashlytics.setCustomKey(CRASHLYTICS_KEY_TAG, tag)
            }
            crashlytics.setCustomKey(CRASHLYTICS_KEY_MESSAGE, message)
            // With no throwable, the message is wrapped in a new Exception so the call still shows
            // up as a recorded non-fatal.
            if (t == null) {
                crashlytics.recordException(Exception(message))
            } else {
                crashlytics.recordException(t)
            }
        }
    }

    companion object {
        private const val CRASHLYTICS_KEY_PRIORITY = "priority"
        private const val CRASHLYTICS_KEY_TAG = "tag"
        private const val CRASHLYTICS_KEY_MESSAGE = "message"
    }
}
