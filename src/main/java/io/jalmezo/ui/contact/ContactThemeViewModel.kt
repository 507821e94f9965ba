/*
 * Loads contact-theme rows from the database on the IO dispatcher and publishes them through
 * LiveData, along with edit mode, user messages and a one-shot finish event. `delete` removes the
 * chosen rows, turns edit mode off and reloads the list. Theme behaviour is delegated to the
 * injected delegate.
 */
package io.jalmezo.ui.contact

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.jalmezo.data.db.AppDatabase
import io.jalmezo.data.db.ContactThemeEntity
import io.jalmezo.data.model.Theme
import io.jalmezo.data.result.Event
import io.jalmezo.ui.theme.ThemedActivityDelegate
import io.jalmezo.ui.theme.ThemedActivityDelegateImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

class ContactThemeViewModel @Inject constructor(
    themedActivityDelegate: ThemedActivityDelegateImpl,
    private val appDatabase: AppDatabase
) : ViewModel(), ThemedActivityDelegate by themedActivityDelegate {

    private val _contactThemes = MediatorLiveData<List<ContactThemeEntity>>()
    val contactThemes: LiveData<List<ContactThemeEntity>> = _contactThemes

    private val _message = MediatorLiveData<String>()
    val message: LiveData<String> = _message

    private val _isEditMode = MediatorLiveData<Boolean>()
    val isEditMode: LiveData<Boolean> = _isEditMode

    private val _navigateToFinish = MutableLiveData<Event<Unit>>()
    val navigateToFinish: LiveData<Event<Unit>> get() = _navigateToFinish

    /**
     * Loading starts on construction, so `contactThemes` fills without any call from the screen.
     */
    init {
        fetchContactTheme()
    }

    private fun fetchContactTheme() {
        viewModelScope.launch(Dispatchers.IO) {
            val list = appDatabase.contactThemeDao().selectAll()
            Timber.d("List size ${list.size}")
            // `postValue` is used because this runs off the main thread.
            _contactThemes.postValue(list)
        }
    }

    /**
     * In edit mode, back leaves edit mode instead of finishing; a null mode counts as false.
     */
    fun onBackPressed() {
        if (_isEditMode.value ?: false) {
            _isEditMode.postValue(!(_isEditMode.value ?: false))
        } else {
            _navigateToFinish.postValue(Event(Unit))
        }
    }

    fun toggleMenuAction() {
        // A null mode counts as false, so the first toggle turns edit mode on.
        _isEditMode.postValue(!(_isEditMode.value ?: false))
    }

    /**
     * Deletes by contactId with one DAO call per selected entry; an empty map only posts a
     * message.
     */
    fun delete(selected: MutableMap<Long, ContactThemeEntity>) {
        if (selected.isEmpty()) {
            _message.postValue("Please check on contact theme which you want to delete.")
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                selected.values.forEach {
                    appDatabase.contactThemeDao().deleteById(it.contactId)
                }
                // Edit mode is turned off before the reload, which starts its own coroutine and
                // posts the refreshed list when it finishes.
                _isEditMode.postValue(false)
                fetchContactTheme()
            }
        }
    }
}
