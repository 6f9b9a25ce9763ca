package com.dravovel.mobileirdc.ext.eventbus

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.dravovel.mobileirdc.ext.eventbus.core.EventLiveData
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * One shared channel per event name, created on first use and never removed, so every observer and
 * poster of a name share the same live data.
 */
object EventBusManager {
    private val channels = HashMap<String, EventLiveData<*>>()
    private val mPending = AtomicBoolean(false)

    /**
     * 支持粘性事件
     */
    fun <T> observe(owner: LifecycleOwner, eventName: String, sticky: Boolean = false, observer: Observer<T>) {
        with<T>(eventName).observe(owner, sticky, observer, mPending)
    }

    fun observeEvent(owner: LifecycleOwner, eventName: String, sticky: Boolean = false, observer: Observer<Boolean>) {
        with<Boolean>(eventName).observe(owner, sticky, observer, mPending)
    }

    fun <T> post(eventName: String, message: T) {
        val data = with<T>(eventName)
        // The pending flag is raised before the value is sent, so observers registered through
        // observeSticky can tell a fresh post from an old value.
        mPending.set(true)
        // setValue is only legal on the main thread; from any other thread postValue queues
        // delivery, and several quick posts may collapse to the last one.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.setValue(message)
        } else {
            data.postValue(message)
        }
    }

    fun post(eventName: String, message: Boolean = true) {
        val data = with<Boolean>(eventName)
        mPending.set(true)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.setValue(message)
        } else {
            data.postValue(message)
        }
    }

    /**
     * Synchronized so two threads asking for a new name get the same channel; the cast is
     * unchecked, so reusing one name with two types fails only in the observer.
     */
    private fun <T> with(eventName: String): EventLiveData<T> {
        synchronized(channels) {
            if (channels.containsKey(eventName) == false) {
                channels.put(eventName, EventLiveData<T>());
            }
            return channels.get(eventName) as EventLiveData<T>
        }
    }
}
