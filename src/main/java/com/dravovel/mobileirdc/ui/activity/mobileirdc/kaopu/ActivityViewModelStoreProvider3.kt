/*
 * Hands out the host activity's ViewModelStore when invoked, so stored view models outlive this
 * fragment.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.kaopu

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider3(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
