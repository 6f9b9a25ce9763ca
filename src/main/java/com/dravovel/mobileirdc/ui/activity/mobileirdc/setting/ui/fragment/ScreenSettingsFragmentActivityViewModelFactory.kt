package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** Supplies the default ViewModelFactory of the fragment's hosting activity */
class ScreenSettingsFragmentActivityViewModelFactory(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    /**
     * Pairs with the activity ViewModelStore so fragments share the activity's ViewModel
     * instances.
     */
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
