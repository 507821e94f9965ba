/*
 * Exposes the injected theme delegate's members through a ViewModel by interface delegation.
 */
package io.jalmezo.ui.theme

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class ThemeViewModel @Inject constructor(themedActivityDelegate: ThemedActivityDelegateImpl) :
    ViewModel(), ThemedActivityDelegate by themedActivityDelegate
