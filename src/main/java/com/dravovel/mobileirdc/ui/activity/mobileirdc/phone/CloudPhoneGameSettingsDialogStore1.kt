/*
 * Gives the ViewModelStore of the fragment's host activity, looked up on every invoke.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.phone

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class CloudPhoneGameSettingsDialogStore1(private val fragment: Fragment) : (() -> ViewModelStore) {

    override fun invoke(): ViewModelStore {
        // Throws while the fragment is detached.
        return fragment.requireActivity().viewModelStore

    }

}
