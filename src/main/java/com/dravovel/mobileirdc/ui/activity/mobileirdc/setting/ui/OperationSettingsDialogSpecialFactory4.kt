package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the default [ViewModelProvider.Factory] of the activity that hosts [fragment].
 * @param fragment The Fragment whose host activity provides the factory.
 */
internal class OperationSettingsDialogSpecialFactory4(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    /**
     * Pairs with the activity store so both fragment and activity resolve the same ViewModel
     * instance.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
