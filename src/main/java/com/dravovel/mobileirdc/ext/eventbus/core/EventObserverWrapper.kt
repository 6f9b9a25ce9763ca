package com.dravovel.mobileirdc.ext.eventbus.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Hands an event channel's values on to one observer. A sticky observer also gets the value the
 * channel held when it registered; any other one gets only what is posted after.
 */
class EventObserverWrapper<T>(
    liveData: LiveData<T>,
    sticky: Boolean,
    private val observer: Observer<in T>,
    @Suppress("UNUSED_PARAMETER") mPending: AtomicBoolean
) : Observer<T?> {

    private val held: Any? = liveData.value
    private var skipHeld = !sticky && held != null

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: T?) {
        if (skipHeld) {
            skipHeld = false
            if (value === held) return
        }
        observer.onChanged(value as T)
    }
}
