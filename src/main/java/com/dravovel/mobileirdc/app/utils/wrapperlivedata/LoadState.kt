package com.dravovel.mobileirdc.app.utils.wrapperlivedata

/**
 * The state of an operation that observeState hands to its ResultBuilder.
 */
sealed class LoadState<out T> {
    object Loading : LoadState<Nothing>()
    data class Success<T>(val value: T) : LoadState<T>()
    data class Error(val error: Throwable?) : LoadState<Nothing>()
}

/**
 * The callbacks that observeState calls, one per state; each does nothing until set.
 */
class ResultBuilder<T> {
    var onLoading: () -> Unit = {}
    var onSuccess: (T) -> Unit = {}
    var onError: (Throwable?) -> Unit = {}
}
