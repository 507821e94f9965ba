/*
 * Small helpers: blocks that return a fixed Boolean, API level checks, reified ViewModel lookups
 * for several owner scopes, and a mapping from the app's Theme to a night mode for one activity.
 * Each ViewModel helper differs only in the owner whose store holds the instance: the activity,
 * the fragment itself, the fragment's host activity or its parent fragment. The same owner and
 * class always give back the same instance while that owner lives.
 */
package io.jalmezo.extension

import android.os.Build

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.jalmezo.data.model.Theme

//region Function

fun consumeTrue(f: () -> Unit): Boolean = true.also { f() }

/**
 * f runs first, then false is returned whatever f did, unless f throws.
 */
fun consumeFalse(f: () -> Unit): Boolean = false.also { f() }

//endregion

//region SDK_INT

fun isAtLeastM() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
/**
 * Each check is inclusive against the named version code, so isAtLeastM is true on API 23 and
 * above.
 */
fun isAtLeastN() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
fun isAtLeastNMR1() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1
fun isAtLeastO() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
fun isAtLeastOMR1() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1
fun isAtLeastP() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
fun isAtLeastQ() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
fun isAtLeastLollipop() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
fun isAtLeastHoneycomb() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB
fun isAtLeastJellyBeanMr1() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
fun isAtLeastJellyBeanMr2() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2

//endregion

//region ViewModelProvider

inline fun <reified VM : ViewModel> FragmentActivity.viewModelProvider(factory: ViewModelProvider.Factory) =
    ViewModelProvider(this, factory).get(VM::class.java)

/**
 * The ViewModel lives in the fragment's own store, so it is cleared with the fragment rather than
 * its activity.
 */
inline fun <reified VM : ViewModel> Fragment.viewModelProvider(factory: ViewModelProvider.Factory) =
    ViewModelProvider(this, factory).get(VM::class.java)

/**
 * Fragments of one activity share this instance; requireActivity throws if the fragment is not
 * attached.
 */
inline fun <reified VM : ViewModel> Fragment.activityViewModelProvider(factory: ViewModelProvider.Factory) =
    ViewModelProvider(requireActivity(), factory).get(VM::class.java)

/**
 * parentFragment!! throws NullPointerException when the fragment sits directly in an activity
 * rather than inside another fragment.
 */
inline fun <reified VM : ViewModel> Fragment.parentViewModelProvider(factory: ViewModelProvider.Factory) =
    ViewModelProvider(parentFragment!!, factory).get(VM::class.java)

//endregion

fun AppCompatActivity.updateForTheme(theme: Theme): Unit = when (theme) {
    // setLocalNightMode changes only this activity, not the app-wide default. The when has no else
    // branch, so any new Theme value needs a branch here.
    Theme.DARK -> delegate.setLocalNightMode(
        AppCompatDelegate.MODE_NIGHT_YES
    )
    Theme.LIGHT -> delegate.setLocalNightMode(
        AppCompatDelegate.MODE_NIGHT_NO
    )
    Theme.SYSTEM -> delegate.setLocalNightMode(
        AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
    )
    Theme.BATTERY_SAVER -> delegate.setLocalNightMode(
        AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
    )
}
