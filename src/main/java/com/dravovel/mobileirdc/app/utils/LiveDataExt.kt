package com.dravovel.mobileirdc.app.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Observes [liveData] for as long as [target] is alive. */
fun <T> observe(liveData: LiveData<T>, target: LifecycleOwner, onChanged: (T) -> Unit) {
    liveData.observe(target) { onChanged(it) }
}

/**
 * Hands [owner] the next non-null value of this LiveData once, then stops: a caller that clears the
 * value first (SingleLiveEvent.call()) and then asks for it gets the fresh answer, not a stale one.
 */
fun <T> LiveData<T>.observeOnce(owner: LifecycleOwner, onChanged: (T) -> Unit) {
    val once = androidx.lifecycle.MediatorLiveData<T>()
    once.addSource(this) {
        if (it != null) {
            once.removeSource(this)
            onChanged(it)
        }
    }
    once.observe(owner) {}
}

/** Observes this LiveData for as long as [owner] is alive. */
fun <T> LiveData<T>.observeWith(owner: LifecycleOwner, onChanged: (T) -> Unit) {
    observe(owner) { onChanged(it) }
}
