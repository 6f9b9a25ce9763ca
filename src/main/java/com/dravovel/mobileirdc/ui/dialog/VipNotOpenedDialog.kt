package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.ui.dialog.common.AdvertCommonDialog
import com.dravovel.mobileirdc.ui.dialog.common.AdvertCommonUtils
import com.dravovel.mobileirdc.ui.dialog.common.ShowCommonDialogListener

/**
 * The pop-up for a user with no play time left: the server's pop-up [dialogId] with its membership
 * offers; its steps (close, buy, continue) go to the caller's actions.
 */
object VipNotOpenedDialog {

    private var dialog: AdvertCommonDialog? = null

    fun show(
        context: Context, dialogId: Int, logViewModel: LogViewModel, viewModel: AppViewModel,
        owner: LifecycleOwner, actions: AdvertCommonUtils.AdvertDialogActions
    ) {
        dismiss()
        var shown: AdvertCommonDialog? = null
        shown = AdvertCommonDialog.show(context, dialogId, owner,
            ShowCommonDialogListener(actions, dialogId, context, viewModel, owner)) {
            if (dialog === shown) dialog = null
            actions.onClose()
        }
        dialog = shown
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }
}
