package io.jalmezo.data.result

/**
 * A generic class that contains data and status about loading this data.
 */
sealed class Result<out R> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()
    /**
     * With Nothing as its type, this single instance fits any Result<T> through covariance.
     */
    object Loading : Result<Nothing>()
    data class Progress(val progress: Int):Result<Nothing>()
    /**
     * The when expression is exhaustive over the sealed subclasses, so adding a subclass forces a
     * new branch here.
     */
    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            is Loading -> "Loading"
            is Progress -> "Progress[progress=$progress]"
        }
    }
}
