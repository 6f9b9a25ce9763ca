/*
 * Wraps a component activity as a no-argument function that returns its ViewModel store on each
 * call.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.kaopu

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreLambda(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
