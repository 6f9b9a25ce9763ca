package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the default [ViewModelProvider.Factory] of the activity that hosts [fragment].
 * @param fragment The Fragment whose host activity provides the factory.
 */
internal class OperationSettingsDialogSpecialFactory2(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    /**
     * Uses the host activity's factory, so ViewModels built here match those the activity itself
     * creates.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
