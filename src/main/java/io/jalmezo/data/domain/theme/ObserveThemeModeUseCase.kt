package io.jalmezo.data.domain.theme

import io.jalmezo.data.domain.MediatorUseCase
import io.jalmezo.data.model.Theme
import io.jalmezo.data.model.themeFromStorageKey
import io.jalmezo.data.prefs.PreferenceStorage
import io.jalmezo.data.result.Result
import javax.inject.Inject

/**
 * Follows the stored app theme, emitting it again whenever it changes.
 */
class ObserveThemeModeUseCase @Inject constructor(
    private val preferenceStorage: PreferenceStorage
) : MediatorUseCase<Unit, Theme>() {
    override fun execute(parameters: Unit) {
        result.addSource(preferenceStorage.observableSelectedTheme) {
            // A stale stored key is a failure, which observers turn into the SYSTEM fallback.
            result.postValue(
                try {
                    Result.Success(themeFromStorageKey(it))
                } catch (e: NoSuchElementException) {
                    Result.Error(e)
                }
            )
        }
    }
}
