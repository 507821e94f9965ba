/*
 * Stores the chosen call style position in preference storage and logs it to analytics under a
 * readable name; theme behaviour is delegated to the injected theme delegate.
 */
package io.jalmezo.ui.callStyle

import androidx.lifecycle.ViewModel
import io.jalmezo.data.analytics.Analytics
import io.jalmezo.data.model.CallStyle
import io.jalmezo.data.prefs.PreferenceStorage
import io.jalmezo.ui.theme.ThemedActivityDelegate
import io.jalmezo.ui.theme.ThemedActivityDelegateImpl
import javax.inject.Inject

class CallStyleViewModel @Inject constructor(
    themedActivityDelegate: ThemedActivityDelegateImpl,
    private val preferenceStorage: PreferenceStorage,
    private val analytics: Analytics
): ViewModel(), ThemedActivityDelegate by themedActivityDelegate {
    /**
     * Read once when the view model is created, and updateCallStyle does not change it.
     */
    var callStyle = preferenceStorage.callStyle

    fun updateCallStyle(style: Int) {
        preferenceStorage.callStyle = style
        // Unknown positions are still stored but are logged as "Invalid".
        val styleName = when(style) {
            CallStyle.DEFAULT -> "Default"
            CallStyle.DEFAULT1 -> "Default 1"
            CallStyle.DEFAULT2 -> "Default 2"
            CallStyle.NEON -> "Neon"
            CallStyle.TECH -> "Tech"
            else -> "Invalid"
        }
        analytics.logSetting("CallStyle", styleName)
    }
}
