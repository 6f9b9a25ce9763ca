/*
 * Returns the activity's own ViewModelStore per call, so ViewModels stored there follow its
 * lifetime.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.phone.tencent

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class TencentPhoneGameStoreProvider4(private val activity: ComponentActivity) : (() -> ViewModelStore) {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore

    }

}
