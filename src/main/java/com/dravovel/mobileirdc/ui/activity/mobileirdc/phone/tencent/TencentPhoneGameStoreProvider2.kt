/*
 * Hands back the given activity's ViewModelStore on every invoke, scoping ViewModels to that
 * activity.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.phone.tencent

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class TencentPhoneGameStoreProvider2(private val activity: ComponentActivity) : (() -> ViewModelStore) {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore

    }

}
