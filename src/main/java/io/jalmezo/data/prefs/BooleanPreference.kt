/*
 * Property delegate that backs a Boolean with one SharedPreferences key; the Lazy is resolved only
 * on first read or write, so the file opens then.
 */
package io.jalmezo.data.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BooleanPreference(
        private val preferences: Lazy<SharedPreferences>,
        private val name: String,
        private val defaultValue: Boolean
) : ReadWriteProperty<Any, Boolean> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Boolean =
            preferences.value.getBoolean(name, defaultValue)

    /**
     * The core-ktx edit block applies the change asynchronously.
     */
    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) =
            preferences.value.edit {
                putBoolean(name, value)
            }
}
