/*
 * Returns the host activity's ViewModelStore, so view models from it are shared at activity scope.
 */
package com.dravovel.mobileirdc.ui.fragment.main.webgame

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class WebFragmentActivityViewModelStore(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The lookup happens on each invoke, not at construction.
        return fragment.requireActivity().viewModelStore
    }
}
