/*
 * Handles confirmation of switching the key layout to tab type 8193. The switch goes ahead only
 * when the cloud game read from the double cache has a non-zero keyBoardId. In that case it
 * enables the wheel button, disables the combination button, sets the tab and posts a dialog state
 * chosen from customizationInfo. Cancelling does nothing.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.keyedit

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.data.common.CacheKeys
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.ext.setClickEnabled
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.NotSavedResetTipsDialog.ResetTipsCallback

/**
 * 键位模式切换为键盘
 */
class GameKeyboardSelectListener(private val keyEditManager: KeyEditManager) : ResetTipsCallback {
    override fun onConfirm() {
        //将操作按键的记录清空
        keyEditManager.jiActivityVKeyHelper.resetLastEditIndex()
        //将预览所需的列表清空
        keyEditManager.keyBoardKeyViewList.clear()
        val game: SpareadGame? = CacheDoubleStaticUtils.getParcelable("SELECT_CLOUD_GAME", CacheKeys.currentCloudGameCreator, null)
        if ((game?.keyBoardId ?: 0) == 0) {
            //当前游戏没有键盘id
            keyEditManager.settingsViewModel.keyboardDialogState.postValue(4)
        } else {
            keyEditManager.binding.wheelKey.setClickEnabled(true)
            keyEditManager.binding.combinationKey.setClickEnabled(false)
            keyEditManager.settingsViewModel.currentKeyTabType.value = 8193
            // A null customizationInfo or type 2 posts state 1, and type 1 posts state 3, the
            // reverse of the combination switch; other types post nothing.
            if (keyEditManager.settingsViewModel.customizationInfo.value == null) {
                keyEditManager.settingsViewModel.keyboardDialogState.postValue(1)
            } else {
                if (keyEditManager.settingsViewModel.customizationInfo.value!!.type == 1) {
                    keyEditManager.settingsViewModel.keyboardDialogState.postValue(3)
                } else if (keyEditManager.settingsViewModel.customizationInfo.value!!.type == 2) {
                    keyEditManager.settingsViewModel.keyboardDialogState.postValue(1)
                }
            }
        }
    }

    override fun cancel() {

    }
}
