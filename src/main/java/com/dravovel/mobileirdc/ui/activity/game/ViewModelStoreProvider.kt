package com.dravovel.mobileirdc.ui.activity.game

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the activity's ViewModelStore lazily, read on each invoke call.
 * Returns the activity's own store, so view models live as long as the activity.
 */
class ViewModelStoreProvider(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
