/*
 * Each invoke hands back the host activity's default ViewModel factory for the given fragment.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.phone

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class CloudPhoneGameSettingsDialogFactory4(private val fragment: Fragment) : (() -> ViewModelProvider.Factory) {

    override fun invoke(): ViewModelProvider.Factory {
        // Throws IllegalStateException while the fragment is detached.
        return fragment.requireActivity().defaultViewModelProviderFactory

    }

}
