@file:JvmName("ResultKt")

package io.jalmezo.data.result

/**
 * `true` if [Result] is of type [Success] & holds non-null [Success.data].
 */
val Result<*>.succeeded
    get() = this is Result.Success && data != null

/**
 * Returns the fallback for Error, Loading and Progress, and also for a Success whose data is null.
 */
fun <T> Result<T>.successOr(fallback: T): T {
    return (this as? Result.Success<T>)?.data ?: fallback
}
