package com.dravovel.mobileirdc.app.utils.wrapperlivedata

import androidx.lifecycle.ViewModelStore
import java.util.Collections
import java.util.WeakHashMap

/**
 * A value posted through LiveData that each reader takes once: contentFor() hands it out the first
 * time only, contentFor(store) once per ViewModelStore; rawContent always.
 */
class Event<out T>(val rawContent: T) {
    private var handled = false
    private val handledStores = Collections.newSetFromMap(WeakHashMap<ViewModelStore, Boolean>())

    fun contentFor(): T? {
        if (handled) return null
        handled = true
        return rawContent
    }

    fun contentFor(viewModelStore: ViewModelStore): T? =
        if (handledStores.add(viewModelStore)) rawContent else null
}
