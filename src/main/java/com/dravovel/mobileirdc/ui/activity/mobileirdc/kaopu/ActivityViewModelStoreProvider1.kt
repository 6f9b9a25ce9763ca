/*
 * Lazily returns the host activity's ViewModelStore; invoking before the fragment is attached
 * throws from requireActivity.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.kaopu

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider1(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
