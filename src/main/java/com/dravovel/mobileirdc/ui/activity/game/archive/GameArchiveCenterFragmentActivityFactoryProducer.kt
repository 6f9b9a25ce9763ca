/*
 * Supplies the host activity's default ViewModel factory to fragment ViewModel lookups;
 * requireActivity throws when the fragment is not attached.
 */
package com.dravovel.mobileirdc.ui.activity.game.archive

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class GameArchiveCenterFragmentActivityFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // 获取Activity的ViewModelProvider.Factory
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
