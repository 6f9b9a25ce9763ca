/*
 * Each call returns the host activity's ViewModelStore, so ViewModels live at activity scope.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.phone

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class CloudPhoneGameSettingsDialogStore3(private val fragment: Fragment) : (() -> ViewModelStore) {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore

    }

}
