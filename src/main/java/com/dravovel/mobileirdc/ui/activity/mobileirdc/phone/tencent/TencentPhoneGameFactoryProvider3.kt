/*
 * Supplies the activity's default ViewModel factory on every invoke, read fresh each time rather
 * than cached here.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.phone.tencent

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class TencentPhoneGameFactoryProvider3(private val activity: ComponentActivity) : (() -> ViewModelProvider.Factory) {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory

    }

}
