/*
 * Keeps the theme id and reward flag for the unlock screen and, on unlock, stores the theme as
 * unlocked and emits a one-shot event the fragment observes.
 */
package io.jalmezo.ui.preview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.jalmezo.data.prefs.PreferenceStorage
import io.jalmezo.data.result.Event
import javax.inject.Inject

class UnlockViewModel @Inject constructor(
    private val preferenceStorage: PreferenceStorage
) : ViewModel() {

    var themeId: String? = null
    var isRewarded: Boolean = false

    private val _eventRecheckState = MutableLiveData<Event<Unit>>()
    val eventRecheckState: LiveData<Event<Unit>>
        get() = _eventRecheckState

    fun unlockTheme() {
        // themeId must be set before this call; a null id throws here.
        preferenceStorage.updateUnlockTheme(themeId!!, true)
        _eventRecheckState.postValue(Event(Unit))
    }
}
