package com.dravovel.mobileirdc.ext.eventbus.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Hands a channel's values on to the caller's observer. A value the channel already held when the
 * observer registered is passed on only to a sticky observer; every later post reaches all.
 */
class EventObserverWrapper<T>(
    liveData: LiveData<T>,
    sticky: Boolean,
    private val observer: Observer<in T>,
    private val mPending: AtomicBoolean
) : Observer<T?> {
    private var skipHeld = !sticky && liveData.value != null

    override fun onChanged(value: T?) {
        if (skipHeld) {
            skipHeld = false
            return
        }
        if (mPending.get()) {
            @Suppress("UNCHECKED_CAST")
            observer.onChanged(value as T)
        }
    }
}
