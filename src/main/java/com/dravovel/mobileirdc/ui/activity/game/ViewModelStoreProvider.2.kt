package com.dravovel.mobileirdc.ui.activity.game

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the activity's ViewModelStore lazily, read on each invoke call.
 */
class ViewModelStoreProvider(val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
