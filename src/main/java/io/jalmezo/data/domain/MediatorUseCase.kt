package io.jalmezo.data.domain

import androidx.lifecycle.MediatorLiveData
import io.jalmezo.data.result.Result

/**
 * helps tie object to observer lifecycle
 */
abstract class MediatorUseCase<in P, R> {

    /**
     * One LiveData per instance, so every observer shares the same results.
     */
    val result = MediatorLiveData<Result<R>>()

    abstract fun execute(parameters: P)

    open fun observe() = result
}
