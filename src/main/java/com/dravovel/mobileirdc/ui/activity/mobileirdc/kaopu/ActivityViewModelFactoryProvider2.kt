/*
 * Supplies the host activity's default ViewModel factory on demand, so view models are created at
 * activity scope.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.kaopu

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider2(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    /**
     * requireActivity throws if the fragment is not attached.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
