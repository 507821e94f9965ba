/*
 * Writes the picked Theme's storageKey into PreferenceStorage; GetThemeUseCase reads that same key
 * back through themeFromStorageKey.
 */
package io.jalmezo.data.domain.theme

import io.jalmezo.data.domain.UseCase
import io.jalmezo.data.model.Theme
import io.jalmezo.data.prefs.PreferenceStorage
import javax.inject.Inject

/**
 * Stores the picked app theme.
 */
class SetThemeUseCase @Inject constructor(
    private val preferenceStorage: PreferenceStorage
) : UseCase<Theme, Unit>() {
    override fun execute(parameters: Theme) {
        preferenceStorage.selectedTheme = parameters.storageKey
    }
}
