/*
 * Payment dialog listener that, after a successful payment, hides the fragment's entrance views
 * only when the bean's position is 16; other positions do nothing.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.kaopu

import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.ui.dialog.PayWebDialogListener
import com.dravovel.mobileirdc.ui.dialog.ProductType

class ProductSelectCallback(
    private val bean: PayEntranceAppBean,
    private val fragment: MobileirdcKaoPuFragment
) : PayWebDialogListener() {

    override fun onPaySuccess(productType: ProductType) {
        if (bean.position == 16) {
            fragment.hideEntranceViews()
        }
    }
}
