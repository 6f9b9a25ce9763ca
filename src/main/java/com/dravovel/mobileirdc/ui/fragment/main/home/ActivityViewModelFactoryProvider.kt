/*
 * Returns the default ViewModel factory of the fragment's activity on each invoke. requireActivity
 * throws if the fragment is not attached.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory

}
