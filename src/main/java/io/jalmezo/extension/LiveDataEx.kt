/*
 * LiveData helpers: a map taking a plain lambda, and a setter that skips assignment, and so
 * observer notification, for an equal value.
 */
package io.jalmezo.extension

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

inline fun <X, Y> LiveData<X>.map(crossinline body: (X) -> Y): LiveData<Y> =
    Transformations.map(this) { body(it) }

fun <T> MutableLiveData<T>.setValueIfNew(newValue: T) {
    if (value != newValue) {
        value = newValue
    }
}
