/*
 * Confirming only broadcasts the reset_default_keyboard boolean event; cancelling does nothing.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.conponent

import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.NotSavedResetTipsDialog
import com.dravovel.mobileirdc.ext.eventbus.EventBusManager

class ResetDefaultKeyboardListener: NotSavedResetTipsDialog.ResetTipsCallback  {
    override fun onConfirm() {
        EventBusManager.postBoolean("reset_default_keyboard")
    }

    override fun cancel() {

    }
}
