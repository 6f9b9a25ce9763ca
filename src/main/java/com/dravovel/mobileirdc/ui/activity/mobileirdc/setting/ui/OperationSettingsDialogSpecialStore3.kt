package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the [ViewModelStore] of the activity that hosts [fragment].
 * @param fragment The Fragment whose host activity provides the store.
 */
internal class OperationSettingsDialogSpecialStore3(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    /**
     * Throws IllegalStateException when the fragment is detached; returns the activity's store, so
     * ViewModels outlive the fragment.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
