/*
 * Stops the fragment's game duration when a payment succeeds and the pay entrance bean's position
 * is 16.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.tencent

import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.ui.dialog.PayWebDialogListener
import com.dravovel.mobileirdc.ui.dialog.ProductType

class ProductTypeSelectCallback internal constructor(private val bean: PayEntranceAppBean, private val fragment: MobileirdcTencentFragment) : PayWebDialogListener() {
    override fun onPaySuccess(productType: ProductType) {
        // The product type is ignored; only the bean's position decides the outcome.
        if (bean.position == 16) {
            fragment.stopGameDuration()
        }
    }
}
