package com.dravovel.mobileirdc.app.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Observes [liveData] for as long as [target] is alive. */
fun <T> observe(liveData: LiveData<T>, target: LifecycleOwner, onChanged: (T) -> Unit) {
    liveData.observe(target) { onChanged(it) }
}
