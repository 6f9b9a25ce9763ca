package com.dravovel.mobileirdc.app.utils.wrapperlivedata

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Lambda-result style livedata observer.
 *
 * operation success or failed => result action: use onSuccess, onError to reaction.
 *
 * operation is going on => express onLoading state.
 */
@MainThread
fun <T> LiveData<LoadState<T>>.observeState(
    owner: LifecycleOwner,
    init: ResultBuilder<T>.() -> Unit
) {
    // The builder is filled once here; callbacks set in init are reused for every later state.
    val builder = ResultBuilder<T>()
    builder.init()

    // Each state goes to one callback; a value seen while the owner is inactive is dropped and
    // only the latest is delivered.
    this.observe(owner, {
        when (it) {
            is LoadState.Loading -> builder.onLoading()
            is LoadState.Success -> builder.onSuccess(it.value)
            is LoadState.Error -> builder.onError(it.error)
        }
    })
}
