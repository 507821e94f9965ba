/* Stand-in for Firebase Crashlytics (not served here): a crash service that sends nothing over
 * the network. It keeps the custom keys it is given and writes each recorded exception, with
 * the current keys, to the log (android.util.Log, tag "FirebaseCrashlytics"). While collection
 * is disabled, recorded exceptions are dropped. */
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";
    private static FirebaseCrashlytics instance;

    private final Map<String, String> customKeys = new LinkedHashMap<>();
    private boolean collectionEnabled = true;

    FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public synchronized void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
        Log.i(TAG, "Crash collection " + (enabled ? "enabled" : "disabled"));
    }

    public synchronized void setCustomKey(String key, int value) {
        putKey(key, Integer.toString(value));
    }

    public synchronized void setCustomKey(String key, String value) {
        putKey(key, value);
    }

    public synchronized void recordException(Throwable throwable) {
        if (throwable == null) {
            Log.w(TAG, "recordException called with null; ignored");
            return;
        }
        if (!collectionEnabled) {
            return;
        }
        Log.e(TAG, "Non-fatal exception recorded; keys=" + customKeys, throwable);
    }

    private void putKey(String key, String value) {
        if (key == null) {
            Log.w(TAG, "Custom key with null name ignored");
            return;
        }
        customKeys.put(key, value);
    }
}
