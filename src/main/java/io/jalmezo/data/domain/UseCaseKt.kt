/*
 * Lets a UseCase that takes Unit be called with no argument by passing Unit to its member invoke.
 */
@file:JvmName("UseCaseKt")

package io.jalmezo.data.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.jalmezo.data.result.Result

operator fun <R> UseCase<in Unit, R>.invoke() : LiveData<Result<R>> {
    return this(Unit)
}

operator fun <R> UseCase<in Unit, R>.invoke(result: MutableLiveData<Result<R>>) {
    this(Unit, result)
}
