/*
 * Extension helpers for LiveData holding Event wrappers. Each observe function builds an Observer,
 * registers it with the owner, and returns it so the caller can remove it later. observeRaw passes
 * rawContent on every change, while the other two pass the contentFor result. postWrapped and
 * setWrapped wrap a value in a new Event before storing it.
 */
package com.dravovel.mobileirdc.app.utils.wrapperlivedata

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStore

// 'Event' wrapper for MutableLiveData & `MutableLiveData<Event>` observer.

/**
 * Delivers the raw content of every event.
 */
@MainThread
fun <T> LiveData<Event<T>>.observeRaw(owner: LifecycleOwner, onChanged: (T) -> Unit): Observer<Event<T>> {
    return Observer<Event<T>> {
        onChanged(it.rawContent)
    }.also { observe(owner, it) }
}

/**
 * Delivers the content resolved for the given ViewModelStore, skipping null.
 */
@MainThread
fun <T> LiveData<Event<T>>.observeWithStore(owner: LifecycleOwner, viewModelStore: ViewModelStore, onChanged: (T) -> Unit): Observer<Event<T>> {
    return Observer<Event<T>> {
        val data = it.contentFor(viewModelStore)
        // If contentFor returns null, onChanged is not called for that event.
        data?.also(onChanged)
    }.also { observe(owner, it) }
}

/**
 * Like observeWithStore, but calls contentFor with no store argument.
 */
@MainThread
fun <T> LiveData<Event<T>>.observeContent(owner: LifecycleOwner, onChanged: (T) -> Unit): Observer<Event<T>> {
    return Observer<Event<T>> {
        val data = it.contentFor()
        data?.also(onChanged)
    }.also { observe(owner, it) }
}

/**
 * Quickly wrap
 */
fun <T> MutableLiveData<Event<T>>.postWrapped(value: T) = postValue(Event(value))

/**
 * setValue must run on the main thread, while postWrapped may be called from any thread.
 */
fun <T> MutableLiveData<Event<T>>.setWrapped(value: T) = setValue(Event(value))
