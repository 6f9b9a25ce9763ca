/*
 * Supplies the host activity's default ViewModel factory on demand, so ViewModels built from a
 * fragment can use activity scope.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.tencent

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException if the fragment is not attached when this
        // runs.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
