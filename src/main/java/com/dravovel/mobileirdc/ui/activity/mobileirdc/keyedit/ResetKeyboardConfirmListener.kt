/*
 * Confirming posts the boolean event "reset_default_keyboard" through EventBusManager for a
 * subscriber to restore the default keys. Cancelling does nothing.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.keyedit

import com.dravovel.mobileirdc.ext.eventbus.EventBusManager
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.NotSavedResetTipsDialog.ResetTipsCallback

/**
 * @description 重置键盘的确认监听
 */
class ResetKeyboardConfirmListener : ResetTipsCallback {
    override fun onConfirm() {
        //重置为默认键
        EventBusManager.postBoolean("reset_default_keyboard")
    }

    override fun cancel() {

    }
}
