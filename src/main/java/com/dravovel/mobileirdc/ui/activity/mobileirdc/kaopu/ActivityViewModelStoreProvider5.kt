/*
 * Returns the activity-level ViewModelStore on each invoke, sharing view models between the
 * fragment and its host.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.kaopu

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider5(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
