/*
 * Gives fragments the host activity's ViewModelStore, so ViewModels kept there are shared with the
 * activity; fails when unattached.
 */
package com.dravovel.mobileirdc.ui.activity.game.archive

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class GameArchiveCenterFragmentActivityStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // 获取Activity作用域的ViewModelStore
        return fragment.requireActivity().viewModelStore
    }
}
