/*
 * Lets a fragment get its host activity's default ViewModel factory lazily, when asked.
 */
package com.dravovel.mobileirdc.ui.activity.game

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * 从宿主 Activity 获取默认的 ViewModelProvider.Factory。
 */
class ActivityViewModelsFactory4(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    /**
     * requireActivity throws if the fragment is not attached to an activity.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
