/*
 * Dialog callback for key edits. Confirming commits the pending edits. Cancelling refreshes
 * binding visibility and drops the unsaved preview state of the active tab: keyboard keys or
 * gamepad keys.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.conponent

import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.NotSavedResetTipsDialog

class ClearKeyEditListener(private val manager: KeyEditManager): NotSavedResetTipsDialog.ResetTipsCallback {
    override fun onConfirm() {
        manager.commitEdits()
    }

    override fun cancel() {
        manager.updateBindingVisibility()
        // 8193: 键盘按键，8194: 手柄按键
        if (manager.settingsViewModel.keyTabType.value == 8193) {
            manager.keyBoardKeyViewList.clear()
            manager.jiActivityVKeyHelper.clearPreviewGroup()
        } else if (manager.settingsViewModel.keyTabType.value == 8194) {
            manager.virtualHandleKeyHelper?.cleanHandleKeys()
        }
    }
}
