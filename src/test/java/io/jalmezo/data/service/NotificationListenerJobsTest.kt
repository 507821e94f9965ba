/*
 * Checks that the package declares one notification listener service, NotificationReceiverService
 * guarded by BIND_NOTIFICATION_LISTENER_SERVICE. It also checks that canAccessNotification follows
 * the enabled_notification_listeners secure setting.
 */
package io.jalmezo.data.service

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.provider.Settings
import android.service.notification.NotificationListenerService
import io.jalmezo.extension.canAccessNotification
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 14, the notification listener that answering a call goes through. */
@RunWith(RobolectricTestRunner::class)
class NotificationListenerJobsTest {
    @Test
    fun job14_serviceIsTheBoundListenerThatAnswerCallNames() {
        val app = RuntimeEnvironment.getApplication()
        // single() fails if the package declares no listener or more than one.
        val found = app.packageManager.queryIntentServices(
            Intent(NotificationListenerService.SERVICE_INTERFACE).setPackage(app.packageName), 0).single().serviceInfo
        assertEquals(NotificationReceiverService::class.java.name, found.name)
        assertEquals(Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE, found.permission)

        // With the setting unset, there is no access.
        assertFalse(app.canAccessNotification())
        val other = ComponentName("other.app", "other.app.Listener").flattenToString()
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", other)
        // Another app's listener alone is not enough; this app's own component must appear in the
        // colon-separated list, as the next setting shows.
        assertFalse(app.canAccessNotification())
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            other + ":" + ComponentName(app, NotificationReceiverService::class.java).flattenToString())
        assertTrue(app.canAccessNotification())
    }
}
