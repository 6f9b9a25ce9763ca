/*
 * Dialog callback for discarding key edits. On confirm, the keyboard tab is reset through the
 * reset_default_keyboard event-bus broadcast, and the gamepad tab clears its handle keys directly.
 * On cancel, the view model's resetTipsEvent flag is set to true.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.conponent

import com.dravovel.mobileirdc.ext.eventbus.EventBusManager
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.NotSavedResetTipsDialog

class KeyEditDiscardListener(private val manager: KeyEditManager): NotSavedResetTipsDialog.ResetTipsCallback {
    override fun onConfirm() {
        // 8193: 键盘按键，8194: 手柄按键
        if (manager.settingsViewModel.keyTabType.value == 8193) {
            EventBusManager.postBoolean("reset_default_keyboard")
        } else if (manager.settingsViewModel.keyTabType.value == 8194) {
            manager.virtualHandleKeyHelper?.cleanHandleKeys()
        }
    }

    override fun cancel() {
        manager.settingsViewModel.resetTipsEvent.value = true
    }
}
