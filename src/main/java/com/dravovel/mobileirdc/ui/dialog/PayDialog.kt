/*
 * Shows a bottom payment sheet with a product's price that lets the user pick Alipay or WeChat Pay
 * and pay through the chosen SDK. The choice is kept twice, in payType for result reports and in
 * the shared PayUtils state that picks the channel and SDK. Confirming asks AppViewModel for a pay
 * order. An observer registered during initPopupContent receives the order and starts the SDK call
 * with its signed data. SDK outcomes go to PayStatusCallback; a successful payment reports the
 * amount or channel data, then closes the sheet and removes the observer.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.channel.sdk.ChannelSdk
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.PayUtils
import com.dravovel.mobileirdc.pay.AliPayTask
import com.dravovel.mobileirdc.data.common.ConditionCommon
import com.dravovel.mobileirdc.data.model.bean.PayDto
import com.dravovel.mobileirdc.data.model.bean.PaySetMealBean
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.ui.dialog.common.PayStatusCallback
import com.dravovel.mobileirdc.wxapi.WxPayHelper
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView

/**
 * The companion builders turn off touch-outside and back-press dismissal, so the sheet's own ways
 * to close are the close button and a successful payment.
 */
@SuppressLint("ViewConstructor")
class PayDialog(
    context: Context,
    private val productData: PaySetMealBean,
    private val viewModel: AppViewModel,
    private val viewLifecycleOwner: LifecycleOwner,
    private val dismissCallback: PayStatusCallback?,
    private val connectId: String = ""
) : BottomPopupView(context) {

    // 1: 支付宝, 2: 微信
    private var payType = 2

    /**
     * These are the channel names sent with requestPayOrder; the choice comes from PayUtils, not
     * from payType.
     */
    private val wxPay = "wxpay"
    private val aliPay = "alipay"

    /**
     * Each view is looked up on first use, which happens in initPopupContent after the layout from
     * getImplLayoutId is in place.
     */
    private val dialog_pay_price_tv by lazy { findViewById<TextView>(R.id.dialog_pay_price_tv) }
    private val dialog_pay_close_iv by lazy { findViewById<View>(R.id.dialog_pay_close_iv) }
    private val dialog_pay_ali_cv by lazy { findViewById<View>(R.id.dialog_pay_ali_cv) }
    private val dialog_pay_ali_iv by lazy { findViewById<ImageView>(R.id.dialog_pay_ali_iv) }
    private val dialog_pay_we_chat_cv by lazy { findViewById<View>(R.id.dialog_pay_we_chat_cv) }
    private val dialog_pay_we_chat_iv by lazy { findViewById<ImageView>(R.id.dialog_pay_we_chat_iv) }
    private val dialog_pay_confirm_cv by lazy { findViewById<View>(R.id.dialog_pay_confirm_cv) }

    override fun initPopupContent() {
        super.initPopupContent()
        dialog_pay_price_tv.text = productData.productPrice
        // The raw price string is also kept as the view's tag.
        dialog_pay_price_tv.tag = productData.productPrice
        // Clears shared pay state left over from an earlier payment before this sheet sets its own
        // choice.
        PayUtils.clearPayState()
        dialog_pay_close_iv.setOnClickListener {
            // Reports the current payType with a close status before the sheet goes away.
            dismissCallback?.payResult(
                payType, PayStatusCode.close()
            )
            dismiss()
        }
        dialog_pay_ali_cv.setOnClickListener {
            // Marks Alipay selected and WeChat unselected, then records the choice in both
            // PayUtils and payType so later reports and the order request agree.
            val aliPayIcon = VectorDrawableCompat
                .create(resources, R.drawable.ic_icon_selected_yes, context.theme)
            dialog_pay_ali_iv.setImageDrawable(aliPayIcon)
            val weChatPayIcon = VectorDrawableCompat
                .create(resources, R.drawable.ic_icon_selected_not, context.theme)
            dialog_pay_we_chat_iv.setImageDrawable(weChatPayIcon)
            PayUtils.setAliPay()
            payType = 1
        }
        dialog_pay_we_chat_cv.setOnClickListener {
            payType = 2
            PayUtils.setWeiXinPay()
            val aliPayIcon = VectorDrawableCompat
                .create(resources, R.drawable.ic_icon_selected_not, context.theme)
            dialog_pay_ali_iv.setImageDrawable(aliPayIcon)
            val weChatPayIcon = VectorDrawableCompat
                .create(resources, R.drawable.ic_icon_selected_yes, context.theme)
            dialog_pay_we_chat_iv.setImageDrawable(weChatPayIcon)
        }

        // Taps within 500 ms of each other count once, so a quick double tap sends one order
        // request, not two.
        ClickUtils.applySingleDebouncing(dialog_pay_confirm_cv, 500L) {
            // 确认支付按钮
            val connectIdTemp = if (connectId == "not find SDev") { "" } else { connectId }
            viewModel.requestPayOrder(if (PayUtils.getPayType() == PayUtils.alipay) aliPay else wxPay , productData.id, connectIdTemp,0, 0)
        }
        // Registered on every init; dismiss removes it, so a reopened sheet starts with its own
        // observer.
        createObservable()

        // Runs after the click listeners are set. When the stored flag is 1, the WeChat option is
        // hidden and Alipay is forced as the selection. With the default 0, the sheet keeps its
        // initial state.
        if (SPStaticUtils.getInt("close_weixin_pay", 0) == 1) {
            dialog_pay_we_chat_cv.visibility = GONE
            val aliPayIcon = VectorDrawableCompat
                .create(resources, R.drawable.ic_icon_selected_yes, context.theme)
            dialog_pay_ali_iv.setImageDrawable(aliPayIcon)
            val weChatPayIcon = VectorDrawableCompat
                .create(resources, R.drawable.ic_icon_selected_not, context.theme)
            dialog_pay_we_chat_iv.setImageDrawable(weChatPayIcon)
            PayUtils.setAliPay()
            payType = 1
        }
    }

    override fun dismiss() {
        super.dismiss()
        // removeObservers(owner) drops every observer that this owner put on the pay-order
        // LiveData, including any that other code added with the same owner.
        viewModel.getPayOrderLiveData().removeObservers(viewLifecycleOwner)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_pay
    }

    private fun createObservable() {
        viewModel.getPayOrderLiveData().observe(viewLifecycleOwner) {
            // Only code 0 starts a payment; any other response is ignored here, and the sheet
            // stays open.
            if (it.code == 0) {
                getPayInformationSuccess(it.data)
            }
        }
    }

    /**
     * On success the sheet reports, calls callback, shows a toast, uploads pay data and closes.
     * Processing, cancel and error leave it open, so the user can confirm again.
     */
    private fun doAliPay(pay_param: String) {
        AliPayTask(context, pay_param, object : AliPayTask.AliPayCallback {
            override fun onSuccess() {
                dismissCallback?.payResult(payType, PayStatusCode.success())
                dismissCallback?.callback()
                ToastUtils.showShort(R.string.pay_success)
                upperPayData()
                dismiss()
            }

            override fun onProcessing() {
                ToastUtils.showShort( "支付处理中...")
            }

            override fun onCancel() {
                dismissCallback?.payResult(
                    payType, PayStatusCode.cancel()
                )
                ToastUtils.showShort("支付取消")
            }

            override fun onError(errorCode: Int) {
                dismissCallback?.payResult(
                    payType, PayStatusCode.failure(), errorCode
                )
                // Error codes 1 to 3 get specific messages; every other code gets the generic
                // message.
                when (errorCode) {
                    1 ->
                        ToastUtils.showShort("支付失败:支付结果解析错误")
                    2 ->
                        ToastUtils.showShort("支付错误:支付码支付失败")
                    3 ->
                        ToastUtils.showShort("支付失败:网络连接错误")
                    else ->
                        ToastUtils.showShort( "支付错误")
                }
            }
        }).pay()
    }

    /**
     * Mirrors doAliPay, but a WeChat cancel shows the pay_failure text and has no processing
     * state.
     */
    private fun doWXPay(pay_param: String) {
        WxPayHelper.getInstance(context, "YOUR_WECHAT_APP_ID")
            .pay(pay_param, object : WxPayHelper.WxPayCallback {
                override fun onSuccess() {
                    dismissCallback?.payResult(payType, PayStatusCode.success())
                    dismissCallback?.callback()
                    ToastUtils.showShort(R.string.pay_success)
                    upperPayData()
                    dismiss()
                }

                override fun onCancel() {
                    dismissCallback?.payResult(payType, PayStatusCode.cancel())
                    ToastUtils.showShort(R.string.pay_failure)
                }

                override fun onError(code: Int) {
                    dismissCallback?.payResult(payType, PayStatusCode.failure(), code)
                    // Only codes 1, 2 and 3 show a toast; other codes are still reported to
                    // dismissCallback but show nothing.
                    when (code) {
                        1 -> {
                            ToastUtils.showShort ("未安装微信或微信版本过低")
                        }
                        2 -> {
                            ToastUtils.showShort ("参数错误")
                        }
                        3 -> {
                            ToastUtils.showShort(R.string.pay_failure)
                        }
                    }
                }

            })
    }

    private fun getPayInformationSuccess(dto :PayDto) {
        // The SDK is chosen by PayUtils, the same source used for the order request, and the
        // order's resignData is handed over as the SDK's pay parameter string.
        if (PayUtils.getPayType() == PayUtils.alipay) doAliPay(dto.resignData) else doWXPay(dto.resignData)
    }

    private fun upperPayData() {
        if (ChannelSdk.getInstance().isEnabled) {
            viewModel.reportPayAmount(Math.round(productData.productPrice.toDouble() * 100).toInt())
        } else {
            // 支付成功后上报渠道
            val userInfo = AppDatabase.getInstance().userInfoDao().getUserInfo()
            val userId = userInfo.userId
            val isNewUser = ConditionCommon.checkUserAlreadyPay(userInfo)
            // The product name fills both name arguments, and the bean's toString() is passed as a
            // description.
            ChannelSdk.getInstance().reportPayResult(
                productData.productName,
                productData.productName,
                productData.id.toString(),
                productData.toString(),
                productData.productPrice.toDouble(),
                true,
                userId,
                isNewUser
            )
        }
    }

    companion object {

        /**
         * Leaves connectId at its default, so the order request gets an empty connect id.
         */
        fun show(
            context: Context,
            productData: PaySetMealBean,
            viewModel: AppViewModel,
            viewLifecycleOwner: LifecycleOwner,
            dismissCallback: PayStatusCallback?
        ): PayDialog {
            // Because the dialog is destroyed on dismiss, each call builds a new instance and runs
            // initPopupContent again.
            val view = XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false).dismissOnBackPressed(false)
                .asCustom(
                    PayDialog(
                        context,
                        productData,
                        viewModel,
                        viewLifecycleOwner,
                        dismissCallback
                    )
                )
            view.show()
            // asCustom returns the popup it was given, so the cast hands back the PayDialog just
            // built.
            return view as PayDialog
        }

        /**
         * Same as show, but passes connectId through to the order request.
         */
        fun showWithConnectId(
            context: Context,
            productData: PaySetMealBean,
            viewModel: AppViewModel,
            viewLifecycleOwner: LifecycleOwner,
            dismissCallback: PayStatusCallback?,
            connectId: String = ""
        ): PayDialog {
            val view = XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false).dismissOnBackPressed(false)
                .asCustom(
                    PayDialog(
                        context,
                        productData,
                        viewModel,
                        viewLifecycleOwner,
                        dismissCallback ,
                        connectId
                    )
                )
            view.show()
            return view as PayDialog
        }
    }

}
