/*
 * Receives the outcome of a plain purchase made from a first-charge dialog. Every result is
 * reported with the default parameters and 4. On success it runs the hooks, closes the dialog with
 * dismissDialog and notifies the view model.
 */
package com.dravovel.mobileirdc.ui.dialog.common

import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.ui.dialog.common.AdvertCommonUtils.AdvertDialogActions
import com.dravovel.mobileirdc.ui.dialog.common.AdvertCommonUtils.PayReportParams

/**
 * Title:ShowPayFirstChargeCallback
 */
class ShowPayFirstChargeCallback(
    private val actions: AdvertDialogActions,
    private val dialog: AdvertFirstChargeDialog,
    private val viewModel: AppViewModel,
) : PayStatusCallback {

    /**
     * The interface's default handling is not called here, unlike in the more-pay first-charge
     * callback.
     */
    override fun payResult(payType: Int, code: Int, errorCode: Int) {
        actions.reportPayResult(PayReportParams.DEFAULT, 4, payType, code, errorCode)
    }

    /**
     * The default callback is skipped as well, and the view model is notified only after
     * dismissDialog runs.
     */
    override fun callback() {
        actions.onPaySuccess()
        actions.onAdClick()
        dialog.dismissDialog()
        viewModel.notifyPaySuccess()
    }
}
