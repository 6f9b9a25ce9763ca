/*
 * Handles the rename dialog for the key being edited. Confirm checks the input, stores it in the
 * manager's keyName and the keyNameShow label, then writes it to whichever field that kind of key
 * displays. Cancel instead restores a default name taken from the key itself and shows that. On
 * the keyboard tab the key is the manager's selectedKeyView; on the gamepad tab it is
 * customHandleKeyView.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.conponent

import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.app.utils.SystemUtils
import com.dravovel.mobileirdc.ext.KeyUtils
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.EditKeyNameTipsDialog
import com.dravovel.mobileirdc.ui.view.jview.CustomVKeyManager
import com.dravovel.mobileirdc.ui.view.jview.WheelKeyView

class KeyNameInputListener(private val manager: KeyEditManager): EditKeyNameTipsDialog.KeyNameTipsCallback {
    override fun onConfirm(inputKeyName: String) {
        // Input containing emoji is rejected with a toast and leaves keyName and the label
        // unchanged.
        if (SystemUtils.containsEmoji(inputKeyName)) {
            ToastUtils.showShort("当前命名不合法！")
            return
        }
        manager.keyName = inputKeyName
        manager.binding.keyNameShow.text = manager.keyName
        // 8193: 键盘按键，8194: 手柄按键
        if (manager.settingsViewModel.keyTabType.value == 8193) {
            // A key with scan code 0 stops here, so the new name appears only in keyNameShow.
            if (manager.selectedKeyView?.scanCode == 0) {
                return
            }
            // Wheel keys draw their name as centerStr and need an explicit invalidate to redraw.
            // keyType 8 views take the name in text instead of keyboardDescription.
            if (manager.selectedKeyView is WheelKeyView) {
                manager.selectedKeyView?.centerStr = manager.keyName
                manager.selectedKeyView?.invalidate()
                return
            }
            if (manager.selectedKeyView?.keyType == 8) {
                manager.selectedKeyView?.text = manager.keyName
                return
            }
            manager.selectedKeyView?.keyboardDescription = manager.keyName
        } else if (manager.settingsViewModel.keyTabType.value == 8194) {
            manager.customHandleKeyView.keyboardDescription = manager.keyName
        }
    }

    override fun cancel() {
        if (manager.settingsViewModel.keyTabType.value == 8193) {
            if (manager.selectedKeyView is WheelKeyView) {
                manager.keyName = "轮盘"
                manager.selectedKeyView?.centerStr = manager.keyName
                manager.selectedKeyView?.invalidate()
            } else if (manager.selectedKeyView?.keyType == 8) {
                manager.keyName = "组合键"
                manager.selectedKeyView?.text = manager.keyName
            } else {
                // Other keyboard keys fall back to the name mapped from their scan code. With no
                // selected view, keyName becomes null.
                manager.keyName = manager.selectedKeyView?.scanCode?.let { CustomVKeyManager.keyNameForScanCode(it) }
                manager.selectedKeyView?.keyboardDescription = manager.keyName
            }
        } else if (manager.settingsViewModel.keyTabType.value == 8194) {
            manager.keyName = KeyUtils.getDefaultName(manager.customHandleKeyView.keyCode)
            manager.customHandleKeyView.keyboardDescription = manager.keyName
        }
        manager.binding.keyNameShow.text = manager.keyName
    }
}
