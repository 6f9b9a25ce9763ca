/*
 * Lazily returns the host activity's default ViewModel factory, letting view models from this
 * fragment be shared activity-wide.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.kaopu

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider4(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
