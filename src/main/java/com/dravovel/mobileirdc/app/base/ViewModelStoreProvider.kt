/*
 * Exposes an activity's ViewModelStore as a no-argument function. It reads the store from the
 * activity on every invoke.
 */
package com.dravovel.mobileirdc.app.base

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
