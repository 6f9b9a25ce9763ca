package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.conponent

import com.dravovel.mobileirdc.viewext.gone
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.NotSavedResetTipsDialog

class SaveCombinationListener(private val manager: KeyEditManager) :
    NotSavedResetTipsDialog.ResetTipsCallback {
    override fun onConfirm() {
        manager.keyboardLayout.commitEdits()
        // Keyboard edits are committed and gamepad keys restored before switching to gamepad mode,
        // which hides both the wheel and combination keys.
        manager.handleView?.restoreKeys()
        manager.binding.wheelKey.gone(true)
        manager.binding.combinationKey.gone(true)
        // 8194: 手柄按键
        manager.viewModel.editMode.value = 8194
        // A null keyboard or type 1 gives dialog 2, and type 2 gives 3; other types post nothing.
        if (manager.viewModel.currentKeyboard.value == null) {
            manager.viewModel.saveDialogType.postValue(2)
        } else if (manager.viewModel.currentKeyboard.value!!.type == 1) {
            manager.viewModel.saveDialogType.postValue(2)
        } else if (manager.viewModel.currentKeyboard.value!!.type == 2) {
            manager.viewModel.saveDialogType.postValue(3)
        }
    }

    override fun cancel() {

    }
}
