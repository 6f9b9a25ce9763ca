package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the [ViewModelStore] of the activity that hosts [fragment].
 * @param fragment The Fragment whose host activity provides the store.
 */
internal class OperationSettingsDialogSpecialStore1(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    /**
     * requireActivity throws IllegalStateException if the fragment is not attached, so call this
     * only while attached; the store is shared with the activity.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
