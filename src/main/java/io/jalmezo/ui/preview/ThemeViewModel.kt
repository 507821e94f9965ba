/*
 * Backs a screen that shows a call theme and applies it. inject publishes the theme, which is
 * mapped to a local video file, and checks the database for whether it is the applied theme.
 * Applying takes two steps: apply records the target and posts a permission-check event. Then
 * readyApply either stores the theme as applied and signals finish, or asks for a contact to be
 * picked.
 */
package io.jalmezo.ui.preview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import io.jalmezo.data.DestFileRepository
import io.jalmezo.data.analytics.Analytics
import io.jalmezo.data.db.AppDatabase
import io.jalmezo.data.db.AppliedThemeEntity
import io.jalmezo.data.model.CallTheme
import io.jalmezo.data.prefs.PreferenceStorage
import io.jalmezo.data.result.Event

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

class ThemeViewModel @Inject constructor(
    private val destFileRepository: DestFileRepository,
    private val appDatabase: AppDatabase,
    private val analytics: Analytics,
    private val preferenceStorage: PreferenceStorage
) : ViewModel() {

    /** VideoBG fields */
    private val _videoFile = MediatorLiveData<File>()
    val videoFile: LiveData<File> = _videoFile

    private val _isApplied = MediatorLiveData<Boolean>()
    val isApplied: LiveData<Boolean> = _isApplied

    private val _eventCheckPermission = MutableLiveData<Event<Unit>>()
    val eventCheckPermission: LiveData<Event<Unit>> = _eventCheckPermission

    private val _navigateToFinish = MutableLiveData<Event<Unit>>()
    val navigateToFinish: LiveData<Event<Unit>> = _navigateToFinish

    private val _navigateToSelectContact = MutableLiveData<Event<Unit>>()
    val navigateToSelectContact: LiveData<Event<Unit>> = _navigateToSelectContact

    /**
     * Holds the current theme; both the video file mapping and applyAll read from it.
     */
    private val itemObservable = MutableLiveData<CallTheme>()

    /**
     * Read from preferences once at construction, so later preference changes are not picked up
     * here.
     */
    var callStyle: Int
    private var applyFor: ApplyFor? = null

    init {
        callStyle = preferenceStorage.callStyle

        // Each theme posted to itemObservable yields its local video file; this source only fires
        // while videoFile has an active observer.
        _videoFile.addSource(itemObservable) {
            val destFile: File = destFileRepository.destFileFromUrl(it.videoUrl)
            _videoFile.postValue(destFile)
        }
    }

    fun inject(item: CallTheme?) {
        itemObservable.postValue(item)

        // The database read runs off the main thread, hence postValue for the result.
        viewModelScope.launch(Dispatchers.IO) {
            val dao = appDatabase.appliedThemeDao()
            val appliedTheme = dao.selectById(item?.id ?: "")

            // isApplied is true only when a stored row exists and its theme id matches this item's
            // id; no row gives false.
            if (appliedTheme != null) {
                val currentId = appliedTheme.appliedTheme.id
                _isApplied.postValue(currentId == item?.id)
            } else {
                _isApplied.postValue(false)
            }
        }
    }

    /** Apply Theme */
    fun apply(applyFor: ApplyFor) {
        // Kept so that readyApply, called later, knows which target to apply.
        this.applyFor = applyFor
        _eventCheckPermission.postValue(Event(Unit))
    }

    fun recheckCondition() {
        _eventCheckPermission.postValue(Event(Unit))
    }

    fun readyApply() {
        // If apply was never called, applyFor is null and only a log line is written.
        when (applyFor) {
            is ApplyFor.All -> applyAll()
            is ApplyFor.Contact -> applyContact()
            else -> Timber.i("invalid apply for")
        }
    }

    private fun applyAll() {
        // Does nothing when no theme has reached itemObservable yet.
        itemObservable.value?.let { theme ->
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val dao = appDatabase.appliedThemeDao()
                    val themes = dao.selectAll()
                    // Only the first row is reused, so repeated applies overwrite one record
                    // instead of adding new ones.
                    if (themes.isNotEmpty()) {
                        themes[0].apply {
                            this.appliedId = theme.id
                            this.appliedTheme = theme
                        }
                        dao.update(themes[0])
                    } else {
                        val newEntity = AppliedThemeEntity(theme.id, theme)
                        dao.insert(newEntity)
                    }

                    analytics.logTheme("Applied", theme.name)
                    // Finish is signalled only after the write succeeds; any exception is logged
                    // and no navigation happens.
                    _navigateToFinish.postValue(Event(Unit))
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }

    private fun applyContact() {
        _navigateToSelectContact.postValue(Event(Unit))
    }
}
