/*
 * Returns the host activity's default ViewModel factory, looked up only when invoked.
 */
package com.dravovel.mobileirdc.ui.fragment.main.usercenter

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class UserCenterActivityViewModelFactory(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws if the fragment is not attached at that moment.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
