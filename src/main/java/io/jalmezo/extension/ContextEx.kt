/*
 * Context helpers for colors, drawables, toasts, system inset sizes, the action bar height, intent
 * resolution, store sharing and rating, and night-mode detection. Inset sizes come from the
 * platform's own dimension resources, looked up by name. They are 0 whenever the name is unknown
 * or the device is taken to have no navigation bar. rateApp uses isCallable to choose between the
 * store scheme and the same web URL that shareApp sends.
 */
package io.jalmezo.extension

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.TypedValue
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.Toast
import android.widget.Toast.LENGTH_LONG
import android.widget.Toast.LENGTH_SHORT

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

//region Color, Drawable

fun Context.takeColor(@ColorRes colorResId: Int): Int = ContextCompat.getColor(this, colorResId)

@SuppressLint("UseCompatLoadingForDrawables")
fun Context.takeDrawable(@DrawableRes drawableResId: Int): Drawable? =
    ContextCompat.getDrawable(this, drawableResId)

//endregion

//region Toast

fun Context.shortToast(@StringRes msgId: Int) = Toast.makeText(this, this.getString(msgId), LENGTH_SHORT).show()

fun Context.longToast(@StringRes msgId: Int) = Toast.makeText(this, this.getString(msgId), LENGTH_LONG).show()

fun Context.shortToast(msg: String) = Toast.makeText(this, msg, LENGTH_SHORT).show()

fun Context.longToast(msg: String) = Toast.makeText(this, msg, LENGTH_LONG).show()

//endregion

//region Inset Height

fun Context.getStatusBarHeight() = getDimenSize("status_bar_height")

/**
 * Returns 0 when a permanent menu key or a hardware back key is reported.
 */
fun Context.getNavBarHeight(): Int {
    // Devices with a hardware menu or back key have no navigation bar
    if (ViewConfiguration.get(this).hasPermanentMenuKey()
        || KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
    ) {
        return 0
    }
    // Portrait reads navigation_bar_height. Landscape reads the landscape dimension only on large
    // or bigger screens; otherwise null yields 0, so a phone in landscape gets 0.
    val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    val isTablet = (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
    return when {
        isPortrait -> "navigation_bar_height"
        !isPortrait && isTablet -> "navigation_bar_height_landscape"
        else -> null
    }?.let { getDimenSize(it) } ?: 0
}

private fun Context.getDimenSize(key: String): Int {
    // getIdentifier returns 0 for an unknown name, so the check turns a missing dimension into 0
    // instead of a resource lookup exception.
    val resourceId = resources.getIdentifier(key, "dimen", "android")
    return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
}

//endregion

//region Other

fun Context.actionBarSize(): Int {
    val tv = TypedValue()
    // References are followed, and tv.data then holds a complex dimension that is converted to
    // pixels. If the theme lacks the attribute, tv.data stays 0 and so does the result.
    theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)
    return TypedValue.complexToDimensionPixelSize(
        tv.data,
        resources.displayMetrics
    )
}

fun Context.isCallable(intent: Intent): Boolean {
    // MATCH_DEFAULT_ONLY keeps only activities that accept the default category, which are the
    // ones startActivity could launch for this intent.
    val list = packageManager.queryIntentActivities(
        intent, PackageManager.MATCH_DEFAULT_ONLY
    )
    return list.size > 0
}

/**
 * Opens the share sheet with the app's store link.
 */
fun Context.shareApp() {
    val intent = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, "$STORE_WEB_URL$packageName")
    // A null title lets the platform show its default chooser title.
    startActivity(Intent.createChooser(intent, null))
}

/**
 * Opens the app's store page, in the store app when there is one, else in the browser.
 */
fun Context.rateApp() {
    val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
    startActivity(if (isCallable(market)) market else Intent(Intent.ACTION_VIEW, Uri.parse("$STORE_WEB_URL$packageName")))
}

private const val STORE_WEB_URL = "https://play.google.com/store/apps/details?id="

fun Context.isDarkTheme(): Boolean =
    (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

//endregion
