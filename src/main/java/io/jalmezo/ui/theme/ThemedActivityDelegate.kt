/*
 * Contract for an observable theme plus a synchronously read current theme.
 */
package io.jalmezo.ui.theme

import androidx.lifecycle.LiveData
import io.jalmezo.data.model.Theme

interface ThemedActivityDelegate {
    val theme: LiveData<Theme>

    val currentTheme: Theme
}
