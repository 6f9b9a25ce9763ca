/*
 * Handles the reset-keys dialog. Confirming hands off to KeyEditManager.applyKeyChanges.
 * Cancelling hides the edit area and discards unsaved keys: on tab 8193 it clears the key view
 * list and the preview group, and on tab 8194 it clears the touch key container.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.keyedit

import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.NotSavedResetTipsDialog.ResetTipsCallback

/**
 * 重置按键弹窗的确认事件
 */
class KeyResetConfirmListener(private val keyEditManager: KeyEditManager) : ResetTipsCallback {
    override fun onConfirm() {
        keyEditManager.applyKeyChanges()
    }

    override fun cancel() {
        keyEditManager.hideEditArea()
        if (keyEditManager.settingsViewModel.currentKeyTabType.value == 8193) {
            //自定义按键
            keyEditManager.keyBoardKeyViewList.clear()
            //将预览所需的列表清空
            keyEditManager.jiActivityVKeyHelper.clearPreviewGroup()
        } else if (keyEditManager.settingsViewModel.currentKeyTabType.value == 8194) {
            //触摸屏
            keyEditManager.virtualHandleKeyHelper?.cleanKeyContainer()
        }
    }
}
