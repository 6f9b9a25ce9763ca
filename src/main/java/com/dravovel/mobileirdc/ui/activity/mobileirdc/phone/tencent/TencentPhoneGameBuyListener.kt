/*
 * Reacts to a successful payment by clearing the insufficient-balance lock on the Tencent phone
 * game screen, but only for the entrance at position 16.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.phone.tencent

import android.view.View
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.ui.dialog.PayWebDialogListener
import com.dravovel.mobileirdc.ui.dialog.ProductType

class TencentPhoneGameBuyListener(bean: PayEntranceAppBean, activity: TencentPhoneGameActivity) :
    PayWebDialogListener() {

    private val activity: TencentPhoneGameActivity
    private val bean: PayEntranceAppBean

    override fun onPaySuccess(productType: ProductType) {
        // Any other entrance position leaves the screen unchanged.
        if (bean.position == 16) {
            // Stops the lock countdown first, then hides the lock view with GONE so it takes no
            // layout space.
            activity.stopInsufficientBalanceLockCountDownTimer()
            val lockView = activity.mobileirdcInsufficientBalanceLockView
            lockView.visibility = View.GONE
        }
    }

    init {
        this.bean = bean
        this.activity = activity
    }
}
