/*
 * Applies or reverts the name typed into the key-name dialog. Both paths write
 * KeyEditManager.keyDescription, show it in the keyNameShow label and push it to the key being
 * edited. On tab 8193 that key is currentKeyView, where wheel, type-8 and other keys are each
 * renamed in a different way; on tab 8194 it is currentHandleKeyView.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.keyedit

import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.app.utils.SystemUtils
import com.dravovel.mobileirdc.ext.KeyUtils
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.EditKeyNameTipsDialog.KeyNameTipsCallback
import com.dravovel.mobileirdc.ui.view.jview.CustomVKeyManager
import com.dravovel.mobileirdc.ui.view.jview.WheelKeyView

/**
 * 给按键命名的确认事件
 */
class EditKeyNameConfirmListener(private val keyEditManager: KeyEditManager) :
    KeyNameTipsCallback {
    override fun onConfirm(inputKeyName: String) {
        val containsEmoji = SystemUtils.containsEmoji(inputKeyName)
        // A name containing emoji is rejected before anything is stored, so the label and the key
        // keep their previous name.
        if (containsEmoji) {
            ToastUtils.showShort("当前命名不合法！")
            return
        }
        keyEditManager.keyDescription = inputKeyName
        keyEditManager.binding.keyNameShow.text = keyEditManager.keyDescription
        if (keyEditManager.settingsViewModel.currentKeyTabType.value == 8193) {
            // A key with scan code 0 keeps its name on the view, even though the label above
            // already shows the new one. A null currentKeyView falls through to the else branch,
            // where every safe call does nothing.
            if (keyEditManager.currentKeyView != null && keyEditManager.currentKeyView?.scanCode == 0) {
                //扫描码为0的按键不改名
            } else {
                if (keyEditManager.currentKeyView is WheelKeyView) {
                    // The wheel shows its name as centre text, and invalidate asks for a redraw so
                    // the new text appears.
                    keyEditManager.currentKeyView?.setCenterStr(keyEditManager.keyDescription)
                    keyEditManager.currentKeyView?.invalidate()
                } else if (keyEditManager.currentKeyView?.keyType == 8) {
                    keyEditManager.currentKeyView?.text = keyEditManager.keyDescription
                } else {
                    keyEditManager.currentKeyView?.setKeyboardDescription(keyEditManager.keyDescription)
                }
            }
        } else if (keyEditManager.settingsViewModel.currentKeyTabType.value == 8194) {
            keyEditManager.currentHandleKeyView.setKeyboardDescription(keyEditManager.keyDescription)
        }
    }

    /**
     * Cancelling puts back a default name instead of the old one: a fixed string for wheels and
     * type-8 keys, the name mapped from the scan code for other keys, and KeyUtils.getDefaultName
     * for handle keys. Unlike onConfirm, keys with scan code 0 are not skipped.
     */
    override fun cancel() {
        if (keyEditManager.settingsViewModel.currentKeyTabType.value == 8193) {
            //设置默认名字
            if (keyEditManager.currentKeyView is WheelKeyView) {
                keyEditManager.keyDescription = "轮盘"
                keyEditManager.currentKeyView?.setCenterStr(keyEditManager.keyDescription)
                keyEditManager.currentKeyView?.invalidate()
            } else if (keyEditManager.currentKeyView?.keyType == 8) {
                keyEditManager.keyDescription = "组合键"
                keyEditManager.currentKeyView?.text = keyEditManager.keyDescription
            } else {
                keyEditManager.keyDescription =
                    keyEditManager.currentKeyView?.let {
                        CustomVKeyManager.keyNameForScanCode(it.scanCode)
                    }
                keyEditManager.currentKeyView?.setKeyboardDescription(keyEditManager.keyDescription)
            }
        } else if (keyEditManager.settingsViewModel.currentKeyTabType.value == 8194) {
            //注意要改成和默认的名字一样
            keyEditManager.keyDescription =
                KeyUtils.getDefaultName(keyEditManager.currentHandleKeyView.keyCode)
            keyEditManager.currentHandleKeyView.setKeyboardDescription(keyEditManager.keyDescription)
        }
        // This runs for every tab, so on any other tab value the label just shows the unchanged
        // keyDescription again.
        keyEditManager.binding.keyNameShow.text = keyEditManager.keyDescription
    }
}
