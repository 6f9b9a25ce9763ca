/*
 * Returns the ViewModelStore owned by the fragment's host activity, fetched per call.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.phone

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class CloudPhoneGameSettingsDialogStore5(private val fragment: Fragment) : (() -> ViewModelStore) {

    override fun invoke(): ViewModelStore {
        // Throws if no activity is attached.
        return fragment.requireActivity().viewModelStore

    }

}
