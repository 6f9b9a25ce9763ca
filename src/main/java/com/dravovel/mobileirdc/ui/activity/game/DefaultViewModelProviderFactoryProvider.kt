/*
 * Returns the wrapped activity's default ViewModel factory, reading it on each invoke rather than
 * once at construction.
 */
package com.dravovel.mobileirdc.ui.activity.game

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelProviderFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
