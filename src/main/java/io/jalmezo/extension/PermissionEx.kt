/*
 * Answers permission questions for a Context. Single checks go through isGranted, which compares
 * ContextCompat.checkSelfPermission with PERMISSION_GRANTED, and the grouped checks build on it.
 * permissionsAppRequire adds ANSWER_PHONE_CALLS only from Android O, because listOfNotNull drops
 * the null entry. canAccessNotification reads the secure setting that lists enabled listeners
 * rather than running a permission check.
 */
package io.jalmezo.extension

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.core.content.ContextCompat
import io.jalmezo.data.service.NotificationReceiverService

/**
 * The runtime permissions the incoming-call screen needs.
 */
val permissionsAppRequire: Array<String> = listOfNotNull(
    Manifest.permission.READ_PHONE_STATE,
    Manifest.permission.READ_CALL_LOG,
    Manifest.permission.READ_CONTACTS,
    Manifest.permission.CALL_PHONE,
    if (isAtLeastO()) Manifest.permission.ANSWER_PHONE_CALLS else null
).toTypedArray()

/**
 * Meant for permission-request results: an empty array counts as denied, because all on an empty
 * array alone would return true.
 */
fun IntArray.granted(): Boolean = isNotEmpty() && all { it == PackageManager.PERMISSION_GRANTED }

fun Context.isGranted(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

/**
 * The incoming-call receiver's gate: the overlay may be drawn and the call screen's permissions
 * are granted.
 */
fun Context.canWork(): Boolean = canDrawOverlay() && isPermissionsGranted()

/**
 * Below Android M there is no overlay permission to grant, so the check passes.
 */
fun Context.canDrawOverlay(): Boolean = !isAtLeastM() || Settings.canDrawOverlays(this)

fun Context.isPermissionsGranted(): Boolean = permissionsAppRequire.all { isGranted(it) }

fun Context.canReadContact(): Boolean = isGranted(Manifest.permission.READ_CONTACTS)

fun Context.canReadWriteExternal(): Boolean =
    isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) && isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)

fun Context.hasCameraPermission(): Boolean = isGranted(Manifest.permission.CAMERA)

/**
 * True when this app's NotificationReceiverService is an enabled notification listener.
 */
fun Context.canAccessNotification(): Boolean {
    // An unset setting reads as null, which means no listener is enabled and access is refused.
    val listeners = Settings.Secure.getString(contentResolver, "enabled_notification_listeners") ?: return false
    val component = ComponentName(this, NotificationReceiverService::class.java)
    // The setting is a colon-separated list of flattened component names. An entry that cannot be
    // unflattened gives null and simply fails to match.
    return listeners.split(":").any { ComponentName.unflattenFromString(it) == component }
}
