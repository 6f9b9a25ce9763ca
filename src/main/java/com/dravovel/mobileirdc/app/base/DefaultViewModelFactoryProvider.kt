/*
 * Wraps an activity so its default ViewModel factory can be handed over as a no-argument function.
 * Each invoke reads the factory from the activity again.
 */
package com.dravovel.mobileirdc.app.base

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
