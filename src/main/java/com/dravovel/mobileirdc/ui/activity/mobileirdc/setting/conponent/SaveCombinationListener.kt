/*
 * On confirm, switches the editor to the gamepad tab. It resets the last edit index, clears handle
 * keys, calls gone(true) on the wheel and combination key views, sets the tab type and posts a
 * dialog state chosen from customizationInfo. Cancelling does nothing.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.conponent

import com.dravovel.mobileirdc.viewext.gone
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.NotSavedResetTipsDialog

class SaveCombinationListener(private val manager: KeyEditManager) :
    NotSavedResetTipsDialog.ResetTipsCallback {
    override fun onConfirm() {
        manager.jiActivityVKeyHelper.resetLastEditIndex()
        manager.virtualHandleKeyHelper?.cleanHandleKeys()
        manager.binding.wheelKey.gone(true)
        manager.binding.combinationKey.gone(true)
        // 8194: 手柄按键
        manager.settingsViewModel.keyTabType.value = 8194
        // Null info or type 1 posts state 2, type 2 posts state 3, and any other type posts
        // nothing.
        if (manager.settingsViewModel.customizationInfo.value == null) {
            manager.settingsViewModel.keyboardDialogState.postValue(2)
        } else if (manager.settingsViewModel.customizationInfo.value!!.type == 1) {
            manager.settingsViewModel.keyboardDialogState.postValue(2)
        } else if (manager.settingsViewModel.customizationInfo.value!!.type == 2) {
            manager.settingsViewModel.keyboardDialogState.postValue(3)
        }
    }

    override fun cancel() {

    }
}
