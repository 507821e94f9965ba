/*
 * Loads the call themes through the repository as soon as the view model is created, and exposes
 * loading, theme-list and error-message state to the main screen as LiveData. It also observes the
 * screen's lifecycle: each resume checks whether the stored call style changed, asks for a lock
 * recheck of a theme that was waiting for preview, and reads the applied theme id from the
 * database on the IO dispatcher. Previewing takes two steps: preview stores the theme and asks the
 * view to check permissions, then readyPreview posts the navigation event. The settings toggles
 * write to preferences, post the new value and log to analytics.
 */
package io.jalmezo.ui.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import io.jalmezo.data.DestFileRepository
import io.jalmezo.data.ThemeRepository
import io.jalmezo.data.analytics.Analytics
import io.jalmezo.data.db.AppDatabase
import io.jalmezo.data.model.CallTheme
import io.jalmezo.data.prefs.PreferenceStorage
import io.jalmezo.data.result.Event
import io.jalmezo.extension.setValueIfNew
import io.jalmezo.ui.theme.ThemedActivityDelegate
import io.jalmezo.ui.theme.ThemedActivityDelegateImpl

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainViewModel @Inject constructor(
        themedActivityDelegate: ThemedActivityDelegateImpl,
        private val repository: ThemeRepository,
        private val preferenceStorage: PreferenceStorage,
        private val appDatabase: AppDatabase,
        private val destFileRepository: DestFileRepository,
        private val analytics: Analytics
) : ViewModel(), ThemedActivityDelegate by themedActivityDelegate, LifecycleObserver {

    // Theme waiting for the permission check before preview; -1 when none
    private var positionPreview = -1
    /**
     * This is not cleared when positionPreview is reset, so readyPreview can still navigate to
     * this theme after the permission check.
     */
    private var itemPreview: CallTheme? = null

    private val _loading = MediatorLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _themes = MediatorLiveData<List<CallTheme>>()
    val themes: LiveData<List<CallTheme>> = _themes

    private val _message = MediatorLiveData<String>()
    val message: LiveData<String> = _message

    private val _appliedCallThemeId = MediatorLiveData<String>()
    val appliedCallThemeId: LiveData<String> = _appliedCallThemeId

    private val _isAppEnableChanged = MediatorLiveData<Boolean>()
    val isAppEnableChanged: LiveData<Boolean> = _isAppEnableChanged

    private val _isFlashEnableChanged = MediatorLiveData<Boolean>()
    val isFlashEnableChanged: LiveData<Boolean> = _isFlashEnableChanged

    // Event Navigation
    private val _navigateToThemeSelector = MutableLiveData<Event<Unit>>()
    val navigateToThemeSelector: LiveData<Event<Unit>>
        get() = _navigateToThemeSelector

    private val _navigatePreviewTheme = MutableLiveData<Event<CallTheme>>()
    val navigatePreviewTheme: LiveData<Event<CallTheme>>
        get() = _navigatePreviewTheme

    // Event For Recheck LockView
    private val _eventRecheckThemeLock = MutableLiveData<Event<Int>>()
    val eventRecheckThemeLock: LiveData<Event<Int>>
        get() = _eventRecheckThemeLock

    private val _eventRefreshAdapter = MutableLiveData<Event<Unit>>()
    val eventRefreshAdapter: LiveData<Event<Unit>>
        get() = _eventRefreshAdapter

    private val _eventCheckPermission = MutableLiveData<Event<Unit>>()
    val eventCheckPermission: LiveData<Event<Unit>>
        get() = _eventCheckPermission

    /**
     * Snapshot of the stored style, which onResume compares with the preference to detect a change
     * made on another screen.
     */
    var callStyle: Int = preferenceStorage.callStyle
    /**
     * Read once at construction, so later toggles show up only through isAppEnableChanged and
     * isFlashEnableChanged.
     */
    val appEnable: Boolean = preferenceStorage.isAppEnable
    val flashEnable: Boolean = preferenceStorage.isFlashEnable

    init {
        fetchThemes()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // A style change refreshes the whole adapter and skips the lock recheck, leaving
        // positionPreview set, for example 3, until a later resume with an unchanged style.
        if (callStyle != preferenceStorage.callStyle) {
            callStyle = preferenceStorage.callStyle
            _eventRefreshAdapter.postValue(Event(Unit))
        } else if (positionPreview != -1) {
            _eventRecheckThemeLock.postValue(Event(positionPreview))
            // Reset so the recheck for one preview is posted on one resume only.
            positionPreview = -1
        }
        fetchAppliedTheme()
    }

    fun preview(item: CallTheme, position: Int) {
        itemPreview = item
        positionPreview = position
        _eventCheckPermission.postValue(Event(Unit))
    }

    fun readyPreview() {
        itemPreview?.let {
            _navigatePreviewTheme.postValue(Event(it))
        }
    }

    private fun fetchAppliedTheme() {
        viewModelScope.launch(Dispatchers.IO) {
            // Only the first row is used, and an empty table posts nothing.
            appDatabase.appliedThemeDao().selectAll().firstOrNull()?.let {
                withContext(Dispatchers.Main) {
                    _appliedCallThemeId.setValueIfNew(it.appliedTheme.id)
                }
            }
        }
    }

    fun setAppEnable(enable: Boolean) {
        preferenceStorage.isAppEnable = enable
        _isAppEnableChanged.postValue(enable)
        analytics.logSetting("App", if (enable) "Enable" else "Disable")
    }

    fun setFlashEnable(enable: Boolean) {
        preferenceStorage.isFlashEnable = enable
        _isFlashEnableChanged.postValue(enable)
        analytics.logSetting("Flash", if (enable) "Enable" else "Disable")
    }

    fun logSetting(action: String) {
        analytics.logSetting("Click", action)
    }

    fun destFile(videoUrl: String): File = destFileRepository.destFileFromUrl(videoUrl)

    fun isUnlocked(themeId: String): Boolean = preferenceStorage.isUnlockedTheme(themeId)

    private fun fetchThemes() {
        // The callbacks below clear the flag on both success and failure, so refresh is never
        // blocked for good.
        _loading.postValue(true)
        repository.availableThemes(
                {
                    _loading.postValue(false)
                    _themes.postValue(it)
                },
                {
                    _loading.postValue(false)
                    _message.postValue(it.message)
                })
    }

    fun refresh() {
        // A null value, before the first post lands, counts as not loading, so that call may start
        // a second fetch.
        if (_loading.value != true) {
            fetchThemes()
        }
    }

    // Navigation
    fun onThemeSettingClicked() = _navigateToThemeSelector.setValue(Event(Unit))
}
