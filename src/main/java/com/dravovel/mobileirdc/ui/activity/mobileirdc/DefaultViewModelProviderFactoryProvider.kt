/*
 * Wraps a ComponentActivity as a no-argument function that reads and returns the activity's
 * default ViewModelProvider.Factory each time it is invoked.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class DefaultViewModelProviderFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
