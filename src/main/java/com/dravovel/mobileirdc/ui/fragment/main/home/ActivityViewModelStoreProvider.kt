/*
 * Returns the ViewModelStore of the fragment's activity on each invoke. requireActivity throws
 * when the fragment has no activity.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore

}
