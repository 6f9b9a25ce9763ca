/*
 * Wraps a component activity as a no-argument function that returns the activity's default
 * ViewModel factory on each call.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.kaopu

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryLambda(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
