/*
 * Loads every stored contact-theme row on the IO dispatcher into observable LiveData, keeps a call
 * theme given through inject, and on save writes that theme into the selected entries, inserts
 * them, then signals the screen to finish. inject has to run before onSave.
 */
package io.jalmezo.ui.contact

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.jalmezo.data.db.AppDatabase
import io.jalmezo.data.db.ContactThemeEntity
import io.jalmezo.data.model.CallTheme
import io.jalmezo.data.result.Event
import io.jalmezo.ui.theme.ThemedActivityDelegate
import io.jalmezo.ui.theme.ThemedActivityDelegateImpl
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SelectContactViewModel @Inject constructor(themedActivityDelegate: ThemedActivityDelegateImpl, private val appDatabase: AppDatabase) : ViewModel(),
    ThemedActivityDelegate by themedActivityDelegate {

    private val _contactThemes = MediatorLiveData<List<ContactThemeEntity>>()
    val contactThemes: LiveData<List<ContactThemeEntity>> = _contactThemes

    /**
     * Being lateinit, reading it in onSave before inject has set it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var item: CallTheme

    private val _navigateToFinish = MutableLiveData<Event<Unit>>()
    val navigateToFinish: LiveData<Event<Unit>>
        get() = _navigateToFinish

    init {
        viewModelScope.launch(Dispatchers.IO) {
            val list = appDatabase.contactThemeDao().selectAll()
            // postValue rather than setValue because this runs off the main thread.
            _contactThemes.postValue(list)
        }
    }

    fun inject(theme: CallTheme) {
        this.item = theme
    }

    fun onSave(selected: MutableMap<Long, ContactThemeEntity>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Assign the chosen theme to every selected contact before storing
            val list = selected.values.map {
                // apply changes the caller's entity objects in place, not copies of them.
                it.apply { it.callTheme = item }
            }
            appDatabase.contactThemeDao().insertAll(list)
            // Posted only after insertAll returns, so the finish signal comes after the write.
            _navigateToFinish.postValue(Event(Unit))
        }
    }

}
