/*
 * Ends a first-charge web payment once it succeeds: it calls the success hook, then the click
 * hook, then dismisses the dialog it was given.
 */
package com.dravovel.mobileirdc.ui.dialog.common

import android.app.Dialog
import com.dravovel.mobileirdc.ui.dialog.PayWebDialogListener
import com.dravovel.mobileirdc.ui.dialog.ProductType
import com.dravovel.mobileirdc.ui.dialog.common.AdvertCommonUtils.AdvertDialogActions

/**
 * Title:ShowFirstNewVersionPayListener
 */
class ShowFirstNewVersionPayListener(
    private val actions: AdvertDialogActions,
    private val dialog: Dialog,
) : PayWebDialogListener() {
    override fun onPaySuccess(productType: ProductType) {
        actions.onPaySuccess()
        actions.onAdClick()
        dialog.dismiss()
    }
}
