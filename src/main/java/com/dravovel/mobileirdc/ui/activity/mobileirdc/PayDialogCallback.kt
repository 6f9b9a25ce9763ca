/*
 * Pay dialog listener that tells the fragment about a successful payment, but only for one
 * entrance position.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.ui.dialog.PayWebDialogListener
import com.dravovel.mobileirdc.ui.dialog.ProductType

/**
 * 支付弹窗回调
 */
class PayDialogCallback(
    private val bean: PayEntranceAppBean,
    private val fragment: MobileirdcFragment
) : PayWebDialogListener() {
    override fun onPaySuccess(productType: ProductType) {
        // Only position 16 calls the fragment's handler. Success at any other position is ignored,
        // whatever the product type.
        if (bean.position == 16) {
            fragment.onPaySuccess()
        }
    }
}
