/*
 * Listens for notifications posted and removed across the device and only logs them; its component
 * name also lets answerCall read active media sessions.
 */
package io.jalmezo.data.service

import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification

import timber.log.Timber

class NotificationReceiverService : NotificationListenerService() {
    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        super.onNotificationPosted(sbn)
        // sbn is nullable, so a null notification logs the text "null" instead of failing.
        Timber.d("onNotificationPosted ${sbn?.packageName}")
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification?) {
        super.onNotificationRemoved(sbn)
        Timber.d("onNotificationRemoved ${sbn?.notification?.tickerText}")
    }
}
