/*
 * Handles a successful payment in the web pay dialog opened over a common advert dialog. It tells
 * the shared actions about the payment and the click, then closes that non-null dialog.
 */
package com.dravovel.mobileirdc.ui.dialog.common

import com.dravovel.mobileirdc.ui.dialog.PayWebDialogListener
import com.dravovel.mobileirdc.ui.dialog.ProductType
import com.dravovel.mobileirdc.ui.dialog.common.AdvertCommonUtils.AdvertDialogActions

/**
 * Title:ShowNewVersionPayListener
 */
class ShowNewVersionPayListener(
    private val actions: AdvertDialogActions,
    private val dialog: AdvertCommonDialog,
) : PayWebDialogListener() {
    /**
     * Success and click actions run before the dialog's dismiss() is called.
     */
    override fun onPaySuccess(productType: ProductType) {
       actions.onPaySuccess()
       actions.onAdClick()
        dialog.dismiss()
    }
}
