/*
 * Function object that returns the host activity's default ViewModel factory, for activity-scoped
 * view models.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        // Throws if the fragment is not attached to an activity.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
