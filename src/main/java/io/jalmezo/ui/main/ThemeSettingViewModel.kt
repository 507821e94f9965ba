/*
 * Gives a settings screen the current theme and the themes it can choose from. Both are requested
 * once at construction into private result holders, then mapped to plain values. setTheme stores a
 * choice and logs it.
 */
package io.jalmezo.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.jalmezo.data.analytics.Analytics
import io.jalmezo.data.domain.theme.GetAvailableThemesUseCase
import io.jalmezo.data.domain.theme.GetThemeUseCase
import io.jalmezo.data.domain.theme.SetThemeUseCase
import io.jalmezo.data.model.Theme
import io.jalmezo.data.result.Result
import io.jalmezo.extension.map
import javax.inject.Inject

class ThemeSettingViewModel @Inject constructor(
    val setThemeUseCase: SetThemeUseCase,
    private val analytics: Analytics,
    getThemeUseCase: GetThemeUseCase,
    getAvailableThemesUseCase: GetAvailableThemesUseCase
) : ViewModel() {

    private val themeResult = MutableLiveData<Result<Theme>>()
    private val availableThemesResult = MutableLiveData<Result<List<Theme>>>()

    val theme: LiveData<Theme>
    val availableThemes: LiveData<List<Theme>>

    init {
        getThemeUseCase(Unit, themeResult)
        // Any result other than Success, such as loading or an error, falls back to Theme.SYSTEM.
        theme = themeResult.map { (it as? Result.Success)?.data ?: Theme.SYSTEM }

        getAvailableThemesUseCase(Unit, availableThemesResult)
        // A result that is not Success shows an empty list.
        availableThemes = availableThemesResult.map { (it as? Result.Success)?.data ?: listOf() }
    }

    fun setTheme(theme: Theme) {
        setThemeUseCase(theme)
        // The theme is logged by its storageKey.
        analytics.logSetting("App Theme", theme.storageKey)
    }
}
