/*
 * Receives the outcome of a plain purchase made from a common advert dialog. Every result is
 * reported with the default parameters and 4. On success the hooks run, the dialog is closed, and
 * the view model is notified last.
 */
package com.dravovel.mobileirdc.ui.dialog.common

import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.ui.dialog.common.AdvertCommonUtils.AdvertDialogActions
import com.dravovel.mobileirdc.ui.dialog.common.AdvertCommonUtils.PayReportParams

/**
 * Title:ShowPayCommonDialogCallback
 */
class ShowPayCommonDialogCallback(
    private val actions: AdvertDialogActions,
    private val dialog: AdvertCommonDialog,
    private val viewModel: AppViewModel,
) : PayStatusCallback {


    /**
     * Unlike the more-pay callback, this does not call the interface's default payResult, so the
     * report is the only effect.
     */
    override fun payResult(payType: Int, code: Int, errorCode: Int) {
        actions.reportPayResult(PayReportParams.DEFAULT, 4, payType, code, errorCode)
    }

    /**
     * The default callback is skipped; the view model is notified after the dialog's dismiss() is
     * called.
     */
    override fun callback() {
        actions.onPaySuccess()
        actions.onAdClick()
        dialog.dismiss()
        viewModel.notifyPaySuccess()
    }

}
