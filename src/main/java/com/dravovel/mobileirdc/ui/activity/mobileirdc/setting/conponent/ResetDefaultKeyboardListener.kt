package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.conponent

import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.NotSavedResetTipsDialog
import event.AppEventBus

class ResetDefaultKeyboardListener: NotSavedResetTipsDialog.ResetTipsCallback  {
    override fun onConfirm() {
        // Confirming only broadcasts "reset_default_keyboard"; the actual reset is done by
        // whatever subscribes to that event.
        AppEventBus.post("reset_default_keyboard")
    }

    override fun cancel() {

    }
}
