/*
 * Wraps a ComponentActivity as a no-argument function that returns the activity's ViewModelStore
 * each time it is invoked.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ViewModelStoreProvider(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
