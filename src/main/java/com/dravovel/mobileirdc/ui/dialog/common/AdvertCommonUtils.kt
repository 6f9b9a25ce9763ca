package com.dravovel.mobileirdc.ui.dialog.common

import android.app.Dialog
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.data.model.bean.PaySetMealBean
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.ui.dialog.PayCloudCenterDialog
import com.dravovel.mobileirdc.ui.dialog.PayCloudDialog
import com.dravovel.mobileirdc.ui.dialog.PayWebBottomDialog
import java.util.HashMap

/**
 * Shows the server's pop-ups (first charge, first recharge, the ad pop-ups by id) and runs what they lead to:
 * the product's pay dialog, the more-products pay dialog or the H5 pay page; [AdvertDialogActions] hears each step.
 */
object AdvertCommonUtils {

    /** What a pop-up's owner is told; every member has a default, so an owner overrides only what it needs. */
    interface AdvertCallback {
        fun onClose() {}
        fun onEvent(act: String, type: Int, hashMap: HashMap<String, Any>) {}
        fun onConfirm() {}
        fun onContinue() {}
        fun onTrackEvent(act: String, playMoudle: Int, map: HashMap<String, Any>) = onEvent(act, playMoudle, map)
    }

    /** The steps of a pop-up and its payment; the reports all end in [onEvent]. */
    open class AdvertDialogActions : AdvertCallback {
        open fun onOffTheShelf() {}
        open fun onAdClick() {}
        open fun onCancel() {}
        open fun onInitSuccess() {}
        open fun onPaySuccess() {}

        open fun sendEvent(act: String, type: Int, map: MutableMap<String, Any>) = onEvent(act, type, HashMap(map))

        /** The pop-up at [positionId] logged [code] (2: closed or led on). */
        open fun reportAdvert(positionId: Int, code: Int) =
            onEvent("ad_log", code, hashMapOf("position_id" to positionId))

        /** A payment the pop-up started ended: [code] is a PayStatusCode, [errorCode] the pay channel's error. */
        open fun reportPayResult(params: PayReportParams, stage: Int, payType: Int, code: Int, errorCode: Int) =
            onEvent("pay_result", code, hashMapOf("params" to params.name, "stage" to stage, "pay_type" to payType, "error_code" to errorCode))
    }

    enum class PayReportParams { DEFAULT }

    fun showFirstChargeDialog(context: Context, dialogId: Int, viewModel: AppViewModel, owner: LifecycleOwner, actions: AdvertDialogActions) {
        AdvertFirstChargeDialog(context, dialogId, owner, ShowFirstChargeDialogListener(actions, dialogId, context, viewModel, owner)).apply {
            setOnDismissListener { actions.onClose() }
            show()
        }
    }

    fun showFirstRechargeDialog(context: Context, dialogId: Int, viewModel: AppViewModel, owner: LifecycleOwner, actions: AdvertDialogActions) =
        showCommonDialog(context, dialogId, viewModel, owner, actions)

    fun showAdvertDialog(context: Context, dialogId: Int, viewModel: AppViewModel, owner: LifecycleOwner, callback: AdvertCallback) =
        showCommonDialog(context, dialogId, viewModel, owner, callback as? AdvertDialogActions ?: object : AdvertDialogActions() {
            override fun onClose() = callback.onClose()
            override fun onEvent(act: String, type: Int, hashMap: HashMap<String, Any>) = callback.onEvent(act, type, hashMap)
        })

    private fun showCommonDialog(context: Context, dialogId: Int, viewModel: AppViewModel, owner: LifecycleOwner, actions: AdvertDialogActions) {
        AdvertCommonDialog.show(context, dialogId, owner, ShowCommonDialogListener(actions, dialogId, context, viewModel, owner)) {
            actions.onClose()
        }
    }

    fun showFirstNewVersionPayDialog(context: Context, bean: PayEntranceAppBean, dialog: Dialog, actions: AdvertDialogActions) {
        PayWebBottomDialog.showPayDialog(context, bean, ShowFirstNewVersionPayListener(actions, dialog))
    }

    fun showNewVersionPayDialog(context: Context, bean: PayEntranceAppBean, dialog: AdvertCommonDialog, actions: AdvertDialogActions) {
        PayWebBottomDialog.showPayDialog(context, bean, ShowNewVersionPayListener(actions, dialog))
    }

    fun payCommon(
        context: Context, productData: PaySetMealBean, dialog: AdvertCommonDialog, connectId: String,
        viewModel: AppViewModel, owner: LifecycleOwner, actions: AdvertDialogActions
    ) = pay(context, productData, connectId, viewModel, owner, ShowPayCommonDialogCallback(actions, dialog, viewModel))

    fun payFirstCharge(
        context: Context, productData: PaySetMealBean, dialog: AdvertFirstChargeDialog, connectId: String,
        viewModel: AppViewModel, owner: LifecycleOwner, actions: AdvertDialogActions
    ) = pay(context, productData, connectId, viewModel, owner, ShowPayFirstChargeCallback(actions, dialog, viewModel))

    fun clickMorePayCommon(
        context: Context, activeId: Int, dialog: AdvertCommonDialog?, viewModel: AppViewModel, owner: LifecycleOwner, actions: AdvertDialogActions
    ) = morePay(context, activeId, viewModel, owner, ShowMorePayCommonDialogCallback(actions, dialog, viewModel))

    fun clickMorePayFirstCharge(
        context: Context, activeId: Int, dialog: AdvertFirstChargeDialog?, viewModel: AppViewModel, owner: LifecycleOwner, actions: AdvertDialogActions
    ) = morePay(context, activeId, viewModel, owner, ShowMorePayFirstChargeCallback(actions, dialog, viewModel))

    /** The product's own pay dialog; its result goes to [status]. */
    private fun pay(context: Context, productData: PaySetMealBean, connectId: String, viewModel: AppViewModel, owner: LifecycleOwner, status: PayStatusCallback) {
        PayCloudDialog.show(context, productData.productPrice, productData.id, connectId, viewModel, owner, object : PayCloudDialog.DismissCallback() {
            override fun payResult(payType: Int, code: Int, errorCode: Int) = status.payResult(payType, code, errorCode)
            override fun callback() = status.callback()
        })
    }

    /** The dialog of the products of the pop-up's activity [activeId]; its result goes to [status]. */
    private fun morePay(context: Context, activeId: Int, viewModel: AppViewModel, owner: LifecycleOwner, status: PayStatusCallback) {
        PayCloudCenterDialog.show(context, viewModel, owner, object : PayCloudCenterDialog.DismissCallback() {
            override fun payResult(payType: Int, code: Int, errorCode: Int) = status.payResult(payType, code, errorCode)
            override fun callback() = status.callback()
        }, activeId)
    }
}
