package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/** Supplies the ViewModelStore of the fragment's hosting activity */
class ScreenSettingsFragmentActivityViewModelStore(val fragment: Fragment) :
    Function0<ViewModelStore> {
    /**
     * requireActivity throws IllegalStateException if the fragment is not attached, so invoke only
     * after attachment.
     */
    override fun invoke() = fragment.requireActivity().viewModelStore
}
