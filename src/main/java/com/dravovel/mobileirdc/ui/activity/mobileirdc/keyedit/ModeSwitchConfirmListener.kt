/*
 * Handles the unsaved-edits warning. Confirming saves the current tab's keys, through saveVKeys on
 * tab 8193 or savaHandleKey on tab 8194. Cancelling leaves them unsaved and posts true to
 * resetTipsEvent.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.keyedit

import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.NotSavedResetTipsDialog.ResetTipsCallback

/**
 * 弹窗:当前键盘编辑没有保存,可能丢失改动
 */
class ModeSwitchConfirmListener(private val keyEditManager: KeyEditManager) :
    ResetTipsCallback {
    override fun onConfirm() {
        if (keyEditManager.settingsViewModel.currentKeyTabType.value == 8193) {
            //自定义按键
            keyEditManager.jiActivityVKeyHelper.saveVKeys()
        } else if (keyEditManager.settingsViewModel.currentKeyTabType.value == 8194) {
            //触摸版
            keyEditManager.virtualHandleKeyHelper?.savaHandleKey()
        }
    }

    override fun cancel() {
        keyEditManager.settingsViewModel.resetTipsEvent.postValue(true)
    }
}
