/*
 * Function object that returns the host activity's ViewModelStore, so fragments share
 * activity-scoped view models.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) :
    () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
