/*
 * Extends MutableLiveData with an observe overload that registers an EventObserverWrapper instead
 * of the observer itself, built from this LiveData, a sticky flag, the caller's observer and an
 * AtomicBoolean the caller owns.
 */
package com.dravovel.mobileirdc.ext.eventbus.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class EventLiveData<T> : MutableLiveData<T>() {

    private fun wrapObserver(
        sticky: Boolean,
        observer: Observer<in T>,
        mPending: AtomicBoolean
    ): Observer<T?> {
        return EventObserverWrapper(this, sticky, observer, mPending)
    }

    fun observe(
        owner: LifecycleOwner,
        sticky: Boolean,
        observer: Observer<in T>,
        mPending: AtomicBoolean
    ) {
        super.observe(owner, wrapObserver(sticky, observer, mPending))
    }
}
