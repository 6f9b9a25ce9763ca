/*
 * Looks up the default ViewModel factory of the activity hosting the fragment, anew per call.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.phone

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class CloudPhoneGameSettingsDialogFactory6(private val fragment: Fragment) : (() -> ViewModelProvider.Factory) {

    override fun invoke(): ViewModelProvider.Factory {
        // Fails with IllegalStateException if the fragment has no activity.
        return fragment.requireActivity().defaultViewModelProviderFactory

    }

}
