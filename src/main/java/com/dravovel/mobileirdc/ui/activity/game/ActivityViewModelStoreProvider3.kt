package com.dravovel.mobileirdc.ui.activity.game

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the [ViewModelStore] of the host activity of [fragment].
 */

class ActivityViewModelStoreProvider3(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Using the activity's store lets fragments of that activity share the same ViewModel
        // instances.
        return fragment.requireActivity().viewModelStore
    }
}
