package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.conponent

import com.dravovel.mobileirdc.viewext.gone
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.NotSavedResetTipsDialog

class SaveKeyEditListener(private val manager: KeyEditManager): NotSavedResetTipsDialog.ResetTipsCallback {
    override fun onConfirm() {
        manager.keyboardLayout.commitEdits()
        manager.editedKeys.clear()
        //游戏未关联键盘
        if ((manager.game?.keyBoardId ?: 0) == 0) {
            manager.viewModel.saveDialogType.postValue(4)
        } else {
            // After saving, the editor switches to keyboard mode, with the wheel key shown and the
            // combination key hidden.
            manager.binding.wheelKey.gone(false)
            manager.binding.combinationKey.gone(true)
            // 8193: 键盘按键
            manager.viewModel.editMode.value = 8193
            // No current keyboard and type 2 both give dialog 1, and type 1 gives 3; other types
            // post nothing.
            if (manager.viewModel.currentKeyboard.value == null) {
                manager.viewModel.saveDialogType.postValue(1)
            } else if (manager.viewModel.currentKeyboard.value!!.type == 1) {
                manager.viewModel.saveDialogType.postValue(3)
            } else if (manager.viewModel.currentKeyboard.value!!.type == 2) {
                manager.viewModel.saveDialogType.postValue(1)
            }
        }
    }

    override fun cancel() {

    }
}
