/*
 * Property delegate that backs an Int with one SharedPreferences key, returning defaultValue until
 * that key has been written.
 */
package io.jalmezo.data.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class IntPreference(
        private val preferences: Lazy<SharedPreferences>,
        private val name: String,
        private val defaultValue: Int
) : ReadWriteProperty<Any, Int> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Int {
        return preferences.value.getInt(name, defaultValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) {
        // The edit block applies asynchronously, so a read right after still sees the new value in
        // memory.
        preferences.value.edit {
            putInt(name, value)
        }
    }
}
