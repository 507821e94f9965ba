/*
 * Gathers app settings in one private SharedPreferences file: flags and the call style go through
 * delegated properties, per-theme flags use the theme id itself as key, and the selected theme is
 * also exposed as LiveData. The file opens lazily on first access and registers a listener that
 * pushes theme changes into that LiveData.
 */
package io.jalmezo.data.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.jalmezo.data.model.CallStyle
import io.jalmezo.data.model.Theme

class PreferenceStorage(context: Context) {
    /**
     * Deferred by lazy, so changeListener and the LiveData below are already initialized when
     * registration runs.
     */
    private val prefs: Lazy<SharedPreferences> = lazy {
        context.applicationContext
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .apply { registerOnSharedPreferenceChangeListener(changeListener) }
    }

    /**
     * SharedPreferences keeps listeners only weakly, so holding this one in a field keeps theme
     * updates alive as long as this object.
     */
    private val changeListener = SharedPreferences.OnSharedPreferenceChangeListener { _, prefName ->
        when (prefName) {
            PREF_SELECTED_THEME -> {
                observableSelectedThemeResult.value = selectedTheme
            }
        }
    }

    var isAppEnable by BooleanPreference(prefs, PREF_IS_APP_ENABLE, true)

    var isFlashEnable by BooleanPreference(prefs, PREF_IS_FLASH_ENABLE, false)

    /**
     * Stores the Theme storageKey string, starting as "light"; themeFromStorageKey turns it back
     * into a Theme.
     */
    var selectedTheme by StringPreference(prefs, PREF_SELECTED_THEME, Theme.LIGHT.storageKey)

    var callStyle by IntPreference(prefs, PREF_CALL_STYLE, CallStyle.DEFAULT)

    fun isDownloadedTheme(id: String): Boolean {
        return prefs.value.getBoolean(id, false)
    }

    fun updateDownloadTheme(id: String, isDownloaded: Boolean) {
        prefs.value.edit {
            putBoolean(id, isDownloaded)
        }
    }

    fun isUnlockedTheme(id: String): Boolean {
        return prefs.value.getBoolean(id, false)
    }

    fun updateUnlockTheme(id: String, isUnlocked: Boolean) {
        prefs.value.edit {
            putBoolean(id, isUnlocked)
        }
    }

    var observableSelectedTheme: LiveData<String>
        get() {
            observableSelectedThemeResult.value = selectedTheme
            return observableSelectedThemeResult
        }
        @Throws(IllegalAccessException::class)
        set(value) {
            throw IllegalAccessException("This property can't be changed")
        }

    fun registerOnPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        prefs.value.registerOnSharedPreferenceChangeListener(listener)
    }

    private val observableSelectedThemeResult = MutableLiveData<String>()

    companion object {
        const val PREFS_NAME = "color_phone_prefs_name"
        const val PREF_SELECTED_THEME = "pref_dark_mode"
        const val PREF_IS_APP_ENABLE = "pref_is_app_enable"
        const val PREF_IS_FLASH_ENABLE = "pref_is_flash_enable"
        const val PREF_CALL_STYLE = "pref_call_style"
    }
}
