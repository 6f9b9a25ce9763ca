/*
 * Handles the buttons of a reset-tips dialog shown when the key layout switches to tab type 8194.
 * Confirming clears the last-edit record and any keys built in the touch key container. It then
 * disables both the wheel and combination buttons, switches the tab, and posts a dialog state
 * chosen from customizationInfo. Cancelling does nothing.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.keyedit

import com.dravovel.mobileirdc.ext.setClickEnabled
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.NotSavedResetTipsDialog.ResetTipsCallback

/**
 * 键位模式切换为触屏
 */
class CombinationKeySelectListener(private val keyEditManager: KeyEditManager) : ResetTipsCallback {
    override fun onConfirm() {
        //将操作按键的记录清空
        keyEditManager.jiActivityVKeyHelper.resetLastEditIndex()
        //将触摸板中生成的按键列表清除
        keyEditManager.virtualHandleKeyHelper?.cleanKeyContainer()
        keyEditManager.binding.wheelKey.setClickEnabled(false)
        keyEditManager.binding.combinationKey.setClickEnabled(false)
        keyEditManager.settingsViewModel.currentKeyTabType.value = 8194
        //组合键的提示语是固定的两种情况
        if (keyEditManager.settingsViewModel.customizationInfo.value == null) {
            keyEditManager.settingsViewModel.keyboardDialogState.postValue(
                2
            )
        } else {
            if (keyEditManager.settingsViewModel.customizationInfo.value!!.type == 1) {
                keyEditManager.settingsViewModel.keyboardDialogState.postValue(
                    2
                )
            } else if (keyEditManager.settingsViewModel.customizationInfo.value!!.type == 2) {
                keyEditManager.settingsViewModel.keyboardDialogState.postValue(
                    3
                )
            }
        }
    }

    override fun cancel() {

    }
}
