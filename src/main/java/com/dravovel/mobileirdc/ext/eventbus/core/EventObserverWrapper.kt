package com.dravovel.mobileirdc.ext.eventbus.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Wraps one observer of an event channel. LiveData hands a new observer the value it already
 * holds at once; only a sticky observer takes that old value, the others wait for the next post
 * (EventBusManager raises mPending before each post).
 */
class EventObserverWrapper<T>(
    liveData: LiveData<T>,
    private val sticky: Boolean,
    private val observer: Observer<in T>,
    private val mPending: AtomicBoolean
) : Observer<T?> {

    private var skipHeldValue = !sticky && liveData.value != null

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: T?) {
        if (skipHeldValue) {
            skipHeldValue = false
            return
        }
        if (sticky || mPending.get()) {
            observer.onChanged(value as T)
        }
    }
}
