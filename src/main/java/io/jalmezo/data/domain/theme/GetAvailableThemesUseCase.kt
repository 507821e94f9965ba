package io.jalmezo.data.domain.theme

import io.jalmezo.data.domain.UseCase
import io.jalmezo.data.model.Theme
import io.jalmezo.extension.isAtLeastQ
import javax.inject.Inject

/**
 * The themes this Android version offers: following the system from Android 10 on, the battery
 * saver before it.
 */
class GetAvailableThemesUseCase @Inject constructor() : UseCase<Unit, List<Theme>>() {
    override fun execute(parameters: Unit): List<Theme> = when {
        isAtLeastQ() -> listOf(Theme.LIGHT, Theme.DARK, Theme.SYSTEM)
        else -> listOf(Theme.LIGHT, Theme.DARK, Theme.BATTERY_SAVER)
    }
}
