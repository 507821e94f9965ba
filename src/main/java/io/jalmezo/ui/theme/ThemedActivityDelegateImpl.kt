/*
 * Turns theme use-case results into Theme values, falling back to Theme.SYSTEM whenever a result
 * is not a success. The constructor starts observation with execute(Unit). The theme LiveData maps
 * what the observe use case emits, while currentTheme runs the get use case synchronously on every
 * read.
 */
package io.jalmezo.ui.theme

import androidx.lifecycle.LiveData
import io.jalmezo.data.domain.theme.GetThemeUseCase
import io.jalmezo.data.domain.theme.ObserveThemeModeUseCase
import io.jalmezo.data.model.Theme
import io.jalmezo.data.result.Result
import io.jalmezo.extension.map
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class ThemedActivityDelegateImpl @Inject constructor(
    private val observeThemeUseCase: ObserveThemeModeUseCase,
    private val getThemeUseCase: GetThemeUseCase
) : ThemedActivityDelegate {
    /**
     * Built on first access without locking, so concurrent first reads from different threads
     * could build it twice.
     */
    override val theme: LiveData<Theme> by lazy(LazyThreadSafetyMode.NONE) {
        observeThemeUseCase.observe().map {
            if (it is Result.Success) {
                it.data
            } else {
                Theme.SYSTEM
            }
        }
    }

    init {
        observeThemeUseCase.execute(Unit)
    }

    override val currentTheme: Theme
        get() {
            val result = getThemeUseCase.executeNow(Unit)
            return if (result is Result.Success) {
                result.data
            } else {
                Theme.SYSTEM
            }
        }
}
