/*
 * Supplies the host activity's ViewModelStore on demand, so fragments share ViewModels at activity
 * scope.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.tencent

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Throws if the fragment has no attached activity when invoked.
        return fragment.requireActivity().viewModelStore
    }
}
