package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.conponent

import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.NotSavedResetTipsDialog

class KeyEditDiscardListener(private val manager: KeyEditManager): NotSavedResetTipsDialog.ResetTipsCallback {
    override fun onConfirm() {
        // 8193: 键盘按键，8194: 手柄按键
        if (manager.viewModel.editMode.value == 8193) {
            // Confirming resets the layout for the current mode only; any other editMode value
            // does nothing.
            manager.keyboardLayout.resetToDefault()
        } else if (manager.viewModel.editMode.value == 8194) {
            manager.handleView?.resetToDefault()
        }
    }

    override fun cancel() {
        // Cancelling signals that the user chose to stay in the editor.
        manager.viewModel.keepEditing.value = true
    }
}
