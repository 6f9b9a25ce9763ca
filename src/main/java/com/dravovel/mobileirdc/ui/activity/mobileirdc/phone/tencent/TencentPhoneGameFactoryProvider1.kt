/*
 * Returns the given activity's default ViewModel factory each time it is invoked, serving as a
 * lazy factory producer.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.phone.tencent

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class TencentPhoneGameFactoryProvider1(private val activity: ComponentActivity) : (() -> ViewModelProvider.Factory) {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory

    }

}
