/*
 * Reads the stored theme key from PreferenceStorage on every call and maps it to a Theme with
 * themeFromStorageKey, keeping no state between calls.
 */
package io.jalmezo.data.domain.theme

import io.jalmezo.data.domain.UseCase
import io.jalmezo.data.model.Theme
import io.jalmezo.data.model.themeFromStorageKey
import io.jalmezo.data.prefs.PreferenceStorage
import javax.inject.Inject

/**
 * The stored app theme.
 */
class GetThemeUseCase @Inject constructor(
    private val preferenceStorage: PreferenceStorage
) : UseCase<Unit, Theme>() {
    override fun execute(parameters: Unit): Theme {
        return themeFromStorageKey(preferenceStorage.selectedTheme)
    }
}
