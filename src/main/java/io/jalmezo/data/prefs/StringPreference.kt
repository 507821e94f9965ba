/*
 * A property delegate that reads and writes one SharedPreferences string under a fixed key. The
 * preferences are reached through a Lazy, so they load on first access.
 */
package io.jalmezo.data.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Same pattern as BooleanPreference for strings; an absent key reads as defaultValue.
 */
class StringPreference(
        private val preferences: Lazy<SharedPreferences>,
        private val name: String,
        private val defaultValue: String
) : ReadWriteProperty<Any, String> {

    /**
     * The elvis keeps the result a non-null String even if getString yields null.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): String =
            preferences.value.getString(name, defaultValue) ?: defaultValue

    /**
     * The core-ktx edit helper applies the change asynchronously unless commit is requested.
     */
    override fun setValue(thisRef: Any, property: KProperty<*>, value: String) =
            preferences.value.edit {
                putString(name, value)
            }
}
