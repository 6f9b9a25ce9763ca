/*
 * Receives the outcome of a more-pay purchase started from a common advert dialog. Each result is
 * reported with the default parameters and 4 after the interface's own handling runs. On success
 * the hooks run, the dialog is closed and the view model is notified.
 */
package com.dravovel.mobileirdc.ui.dialog.common

import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.ui.dialog.common.AdvertCommonUtils.AdvertDialogActions
import com.dravovel.mobileirdc.ui.dialog.common.AdvertCommonUtils.PayReportParams

/**
 * Title:ShowMorePayCommonDialogCallback
 */
class ShowMorePayCommonDialogCallback(
    private val actions: AdvertDialogActions,
    private val dialog: AdvertCommonDialog?,
    private val viewModel: AppViewModel,
) : PayStatusCallback {
    override fun payResult(payType: Int, code: Int, errorCode: Int) {
        super.payResult(payType, code, errorCode)
        actions.reportPayResult(PayReportParams.DEFAULT, 4, payType, code, errorCode)
    }

    override fun callback() {
        super.callback()
        actions.onPaySuccess()
        actions.onAdClick()
        // The dialog may be null, and then only this step is skipped; the hooks and the
        // notification still run.
        dialog?.dismiss()
        viewModel.notifyPaySuccess()
    }

}
