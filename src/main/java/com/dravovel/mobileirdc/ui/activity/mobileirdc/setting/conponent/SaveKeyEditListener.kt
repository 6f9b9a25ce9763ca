/*
 * On confirm, resets the last edit index and empties keyBoardKeyViewList. It then posts dialog
 * state 4 if the selected game has no keyboard, or else switches to the keyboard tab, passing
 * gone(false) to the wheel view and gone(true) to the combination view. Cancelling does nothing.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.conponent

import com.dravovel.mobileirdc.viewext.gone
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.NotSavedResetTipsDialog

class SaveKeyEditListener(private val manager: KeyEditManager): NotSavedResetTipsDialog.ResetTipsCallback {
    override fun onConfirm() {
        manager.jiActivityVKeyHelper.resetLastEditIndex()
        manager.keyBoardKeyViewList.clear()
        //游戏未关联键盘
        if ((manager.loadSelectedGame().keyBoardId ?: 0) == 0) {
            manager.settingsViewModel.keyboardDialogState.postValue(4)
        } else {
            manager.binding.wheelKey.gone(false)
            manager.binding.combinationKey.gone(true)
            // 8193: 键盘按键
            manager.settingsViewModel.keyTabType.value = 8193
            // Null info or type 2 posts state 1, type 1 posts state 3, and any other type posts
            // nothing.
            if (manager.settingsViewModel.customizationInfo.value == null) {
                manager.settingsViewModel.keyboardDialogState.postValue(1)
            } else if (manager.settingsViewModel.customizationInfo.value!!.type == 1) {
                manager.settingsViewModel.keyboardDialogState.postValue(3)
            } else if (manager.settingsViewModel.customizationInfo.value!!.type == 2) {
                manager.settingsViewModel.keyboardDialogState.postValue(1)
            }
        }
    }

    override fun cancel() {

    }
}
