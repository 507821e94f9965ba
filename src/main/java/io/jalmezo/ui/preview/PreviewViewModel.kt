/*
 * Decides where a selected call theme should lead next. inject stores the theme and publishes its
 * cover URL. checkState then gathers the theme's locked flag, the stored unlock and download
 * flags, and whether the video file exists. From these it posts exactly one one-shot Event to the
 * unlock, download or theme stream.
 */
package io.jalmezo.ui.preview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import io.jalmezo.data.DestFileRepository
import io.jalmezo.data.model.CallTheme
import io.jalmezo.data.prefs.PreferenceStorage
import io.jalmezo.data.result.Event

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.launch

class PreviewViewModel @Inject constructor(
    private val preferenceStorage: PreferenceStorage,
    private val destFileRepository: DestFileRepository
) : ViewModel() {

    /**
     * Set only by inject, and checkState reads it, so calling checkState before inject throws.
     */
    private lateinit var item: CallTheme

    private val _videoCoverUrl = MediatorLiveData<String>()
    val videoCoverUrl: LiveData<String> = _videoCoverUrl

    private val _navigateToUnlock = MutableLiveData<Event<CallTheme>>()
    val navigateToUnlock: LiveData<Event<CallTheme>> = _navigateToUnlock

    private val _navigateToDownload = MutableLiveData<Event<CallTheme>>()
    val navigateToDownload: LiveData<Event<CallTheme>> = _navigateToDownload

    private val _navigateToTheme = MutableLiveData<Event<CallTheme>>()
    val navigateToTheme: LiveData<Event<CallTheme>> = _navigateToTheme

    fun inject(theme: CallTheme) {
        this.item = theme
        _videoCoverUrl.postValue(item.videoCoverUrl)
        checkState()
    }

    fun checkState() {
        viewModelScope.launch {
            // Maps the video URL to its local file so its presence can be checked below.
            val destFile: File = destFileRepository.destFileFromUrl(item.videoUrl)

            val isLockedTheme = item.isLocked
            val unlockedTheme = preferenceStorage.isUnlockedTheme(item.id)
            val downloadedTheme = preferenceStorage.isDownloadedTheme(item.id)
            val existFile = destFile.exists()

            val needToUnlocking = isLockedTheme && !unlockedTheme
            // The theme counts as ready only when it is marked downloaded and its file is present
            val needToDownload = !(downloadedTheme && existFile)

            // The order sets priority: a locked theme that is not yet unlocked goes to unlock even
            // if it is downloaded, and only unlocked or free themes reach the download check. For
            // example, a free theme that is flagged downloaded but whose file was deleted leads to
            // download.
            when {
                needToUnlocking -> _navigateToUnlock.postValue(Event(item))
                needToDownload -> _navigateToDownload.postValue(Event(item))
                else -> _navigateToTheme.postValue(Event(item))
            }
        }
    }
}
