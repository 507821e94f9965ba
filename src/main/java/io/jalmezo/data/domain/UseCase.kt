/*
 * Base for background work: subclasses implement execute. Callers either launch it on an IO
 * coroutine and get Result.Success or Result.Error posted to LiveData, or run it in place through
 * executeNow.
 */
package io.jalmezo.data.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.jalmezo.data.result.Result
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

abstract class UseCase<in P, R> {

    /**
     * All coroutines this instance launches are children of this one job.
     */
    private val job: CompletableJob =  Job()

    @Suppress("PropertyName")
    protected var taskScheduler: CoroutineScope = CoroutineScope(Dispatchers.IO + job)

    @Throws(RuntimeException::class)
    protected abstract fun execute(parameters: P): R

    operator fun invoke(parameters: P, result: MutableLiveData<Result<R>>) {
        try {
            taskScheduler.launch {
                try {
                    val data = execute(parameters)
                    // postValue is used because this runs on an IO thread; setValue must be called
                    // on the main thread.
                    result.postValue(Result.Success(data))
                } catch (e: Exception) {
                    Timber.e(e)
                    result.postValue(Result.Error(e))
                }
            }
        } catch (e: Exception) {
            Timber.d(e)
            result.postValue(Result.Error(e))
        }
    }

    operator fun invoke(parameters: P) : LiveData<Result<R>> {
        val liveData : MutableLiveData<Result<R>> = MutableLiveData()
        invoke(parameters, liveData)
        return liveData
    }

    /**
     * Runs on the caller's thread and blocks it; an Exception comes back as Result.Error instead
     * of being thrown.
     */
    fun executeNow(parameters: P) : Result<R> {
        try {
            return Result.Success(execute(parameters))
        } catch (e: Exception) {
            return Result.Error(e)
        }
    }
}
