/*
 * Turns the one result stream from DownloadThemeUseCase into three outputs: progress, error
 * messages and a one-shot recheck event on success. The stream is read when the object is built,
 * before any download starts. inject then triggers execute, and onCleared cancels the use case.
 */
package io.jalmezo.ui.preview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import io.jalmezo.data.domain.download.DownloadThemeUseCase
import io.jalmezo.data.model.CallTheme
import io.jalmezo.data.result.Event
import io.jalmezo.data.result.Result
import javax.inject.Inject

class DownloadViewModel @Inject constructor(private val downloadThemeUseCase: DownloadThemeUseCase) :
  ViewModel() {

  private val _error = MediatorLiveData<String>()
  val error: LiveData<String> = _error

  private val _eventRecheckState = MediatorLiveData<Event<Unit>>()
  val eventRecheckState: LiveData<Event<Unit>> = _eventRecheckState

  private val downloadResult = downloadThemeUseCase.observe()

  /**
   * Any result that is not Progress maps to 0. For example, Progress(40) gives 40, and a following
   * Success gives 0.
   */
  var progress: LiveData<Int> = downloadResult.map {
    if (it is Result.Progress) {
      it.progress
    } else 0
  }

  /**
   * Mediator sources are active only while their mediator has active observers.
   */
  init {
    _error.addSource(downloadResult) { result ->
      if (result is Result.Error) {
        // postValue hands the message to the main thread, where it is set later.
        _error.postValue(result.exception.message)
      }
    }
    _eventRecheckState.addSource(downloadResult) { result ->
      if (result is Result.Success) {
        _eventRecheckState.postValue(Event(Unit))
      }
    }
  }

  /**
   * Asserts a non-null item and starts the download.
   */
  fun inject(item: CallTheme?) {
    downloadThemeUseCase.execute(item!!)
  }

  override fun onCleared() {
    super.onCleared()
    downloadThemeUseCase.cancel()
  }
}
