/*
 * Connects the callbacks of AdvertCommonDialog to one AdvertDialogActions instance and one fixed
 * position id. Show and click events go through sendEvent with a position id and an ad id. Cancel,
 * pay and more-pay each call reportAdvert with code 2 before doing their own work. Payment is
 * handed to AdvertCommonUtils along with the stored context, view model and lifecycle owner. The
 * same actions object is passed on, so its success and click hooks can fire later from the pay
 * callbacks.
 */
package com.dravovel.mobileirdc.ui.dialog.common

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.data.model.bean.PaySetMealBean
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.ui.dialog.common.AdvertCommonUtils.AdvertDialogActions

/**
 * Title:ShowCommonDialogListener
 */
class ShowCommonDialogListener(
    private val actions: AdvertDialogActions,
    private val positionId: Int,
    private val context: Context,
    private val viewModel: AppViewModel,
    private val owner: LifecycleOwner,
) : AdvertCommonDialog.CommonDialogListener {

    /**
     * Passes on whatever code the dialog supplies, tagged with this listener's fixed position.
     */
    override fun sendLog(code: Int) {
        actions.reportAdvert(positionId, code)
    }

    override fun offTheShelf() {
        actions.onOffTheShelf()
    }

    override fun clickDismiss(payEntranceAppBean: PayEntranceAppBean?) {
        // Without a bean the listener's own position is reported
        actions.sendEvent(
            "ad_click",
            2,
            mutableMapOf<String, Any>(
                "position_id" to (payEntranceAppBean?.position ?: positionId),
                "ad_id" to (payEntranceAppBean?.id ?: 0)
            )
        )
        actions.onAdClick()
    }

    override fun cancel() {
        actions.reportAdvert(positionId, 2)
        actions.onCancel()
    }

    /**
     * The bean here is non-null, so unlike clickDismiss the position and id come only from it and
     * positionId is never used.
     */
    override fun initDialogSuccess(dialogCommonBean: PayEntranceAppBean) {
        actions.sendEvent(
            "ad_show",
            1,
            mutableMapOf<String, Any>(
                "position_id" to dialogCommonBean.position,
                "ad_id" to dialogCommonBean.id
            )
        )
        actions.onInitSuccess()
    }

    override fun showNewVersionPayDialog(payEntranceAppBean: PayEntranceAppBean, dialog: AdvertCommonDialog) {
        AdvertCommonUtils.showNewVersionPayDialog(context, payEntranceAppBean, dialog, actions)
    }

    override fun clickPay(productData: PaySetMealBean, dialog: AdvertCommonDialog, connectId: String) {
        actions.reportAdvert(positionId, 2)
        // The report goes out before the pay flow starts, so it is sent whatever the payment's
        // outcome.
        AdvertCommonUtils.payCommon(context, productData, dialog, connectId, viewModel, owner, actions)
    }

    override fun clickMorePay(activeId: Int, dialog: AdvertCommonDialog, connectId: String) {
        actions.reportAdvert(positionId, 2)
        AdvertCommonUtils.clickMorePayCommon(context, activeId, dialog, viewModel, owner, actions)
    }
}
