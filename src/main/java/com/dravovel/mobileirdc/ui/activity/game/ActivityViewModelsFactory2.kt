package com.dravovel.mobileirdc.ui.activity.game

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the default [ViewModelProvider.Factory] of the host activity of [fragment].
 */

class ActivityViewModelsFactory2(private val fragment: Fragment) : () -> ViewModelProvider.Factory {

    /**
     * requireActivity() throws IllegalStateException if the fragment is not attached, so call this
     * only after attachment.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }

}
