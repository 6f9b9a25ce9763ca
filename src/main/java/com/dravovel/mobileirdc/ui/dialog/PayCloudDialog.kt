/*
 * Shows a centred payment popup that lets the user pick Alipay or WeChat Pay, requests an order
 * for the given product and connection through AppViewModel, and passes the returned signed data
 * to the matching payment SDK. The chosen method lives in PayUtils rather than in the dialog, so
 * the card clicks, the confirm request and the result handling all read that one shared state. The
 * order result arrives through the view model's LiveData, observed on the caller's lifecycle owner
 * from initPopupContent until dismiss. Outcomes go to DismissCallback: payResult for each success,
 * failure or cancel, and callback only after a success has closed the dialog.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.pay.AliPayTask
import com.dravovel.mobileirdc.app.utils.PayUtils
import com.dravovel.mobileirdc.data.model.bean.PayDto
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.wxapi.WxPayHelper
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class PayCloudDialog(
    context: Context,
    private val price: String,
    private val productId: Int,
    private val connectId: String,
    private val viewModel: AppViewModel,
    private val viewLifecycleOwner: LifecycleOwner,
    private val dismissCallback: DismissCallback?
) : CenterPopupView(context) {

    /**
     * Strings sent as the pay type of the order request, picked from the PayUtils selection when
     * confirm is tapped.
     */
    private val wxPayType = "wxpay"
    private val aliPayType = "alipay"

    companion object {
        /**
         * Outside taps are turned off, so the popup closes only through the cancel row or a
         * successful payment; the cast is needed because asCustom returns the base popup type.
         */
        fun show(
            context: Context,
            price: String,
            productId: Int,
            connectId: String,
            viewModel: AppViewModel,
            viewLifecycleOwner: LifecycleOwner,
            dismissCallback: DismissCallback?
        ): PayCloudDialog {
            return XPopup.Builder(context).dismissOnTouchOutside(false).asCustom(
                PayCloudDialog(context, price, productId, connectId, viewModel, viewLifecycleOwner, dismissCallback)
            ).apply {
                show()
            } as PayCloudDialog
        }
    }

    /**
     * Open with empty bodies so callers override only what they need; errorCode stays -1 unless a
     * failure passes the SDK's code.
     */
    open class DismissCallback {
        open fun payResult(payType: Int, code: Int, errorCode: Int = -1) {}

        open fun callback() {}
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_cloud_computing_pay
    }

    override fun initPopupContent() {
        super.initPopupContent()
        LogUtils.i("PayCloudDialog")
        findViewById<TextView>(R.id.dialog_pay_price_tv).text = price
        // Clears the stored selection first so a choice made in an earlier dialog does not carry
        // into this one.
        PayUtils.clearPayState()

        findViewById<RelativeLayout>(R.id.rl_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<CardView>(R.id.dialog_pay_ali_cv).setOnClickListener {
            findViewById<ImageView>(R.id.dialog_ali_pay_iv).setImageDrawable(
                VectorDrawableCompat.create(
                    resources, R.drawable.ic_icon_selected_yes, context.theme
                )
            )
            findViewById<ImageView>(R.id.dialog_pay_we_chat_iv).setImageDrawable(
                VectorDrawableCompat.create(
                    resources, R.mipmap.icon_cloud_unselect_pay, context.theme
                )
            )
            PayUtils.setAliPay()
        }
        findViewById<CardView>(R.id.dialog_pay_we_chat_cv).setOnClickListener {
            //选择微信
            PayUtils.setWeiXinPay()
            findViewById<ImageView>(R.id.dialog_ali_pay_iv).setImageDrawable(
                VectorDrawableCompat.create(
                    resources, R.mipmap.icon_cloud_unselect_pay, context.theme
                )
            )
            findViewById<ImageView>(R.id.dialog_pay_we_chat_iv).setImageDrawable(
                VectorDrawableCompat.create(
                    resources, R.drawable.ic_icon_selected_yes, context.theme
                )
            )
        }

        // Debounced to 500 ms so a double tap does not send two order requests; any selection
        // other than PayUtils.alipay, including none at all, is requested as wxpay.
        ClickUtils.applySingleDebouncing(findViewById<CardView>(R.id.dialog_pay_confirm_cv), 500L) {
            val chosePayType = PayUtils.getPayType()
            viewModel.requestPayOrder(
                if (chosePayType == PayUtils.alipay) aliPayType else wxPayType,
                productId,
                connectId,
                0,
                0
            )
        }

        observePayResult()

        // When the stored flag is 1 the WeChat card is hidden and Alipay is forced on, both in the
        // icons and in PayUtils; a missing key reads 0 and leaves both cards shown.
        if (SPStaticUtils.getInt(
                "close_weixin_pay", 0
            ) == 1
        ) {
            findViewById<CardView>(R.id.dialog_pay_we_chat_cv).setVisibility(View.GONE)
            findViewById<ImageView>(R.id.dialog_ali_pay_iv).setImageDrawable(
                VectorDrawableCompat.create(
                    resources, R.drawable.ic_icon_selected_yes, context.theme
                )
            )
            findViewById<ImageView>(R.id.dialog_pay_we_chat_iv).setImageDrawable(
                VectorDrawableCompat.create(
                    resources, R.mipmap.icon_cloud_unselect_pay, context.theme
                )
            )
            PayUtils.setAliPay()
        }
    }

    /**
     * removeObservers drops every observer this lifecycle owner has on the pay-order LiveData, not
     * just this dialog's, so no later result reaches a closed dialog.
     */
    override fun dismiss() {
        super.dismiss()
        viewModel.getPayOrderLiveData().removeObservers(viewLifecycleOwner)
    }

    private fun observePayResult() {
        // Only code 0 starts a payment; any other code is ignored here with no message to the
        // user.
        viewModel.getPayOrderLiveData().observe(viewLifecycleOwner, Observer {
            if (it.code == 0) {
                getPayInformationSuccess(it.data)
            }
        })
    }

    private fun doAliPay(payParam: String) {
        AliPayTask(context, payParam, object : AliPayTask.AliPayCallback {
            // payResult runs before dismiss and callback after it, so callback always sees the
            // dialog already closed.
            override fun onSuccess() {
                dismissCallback?.payResult(getPayType(), PayStatusCode.success())
                dismiss()
                dismissCallback?.callback()
                ToastUtils.showShort(R.string.pay_success)
            }

            // Failure leaves the dialog open so the user can switch method and confirm again;
            // codes 1 to 3 get specific toasts, anything else a generic one.
            override fun onError(errorCode: Int) {
                // 支付失败  返回错误码
                dismissCallback?.payResult(getPayType(), PayStatusCode.failure(), errorCode)
                when (errorCode) {
                    3 -> ToastUtils.showShort("支付失败:网络连接错误")
                    2 -> ToastUtils.showShort("支付错误:支付码支付失败")
                    1 -> ToastUtils.showShort("支付失败:支付结果解析错误")
                    else -> ToastUtils.showShort("支付错误")
                }
            }

            override fun onCancel() {
                dismissCallback?.payResult(getPayType(), PayStatusCode.cancel())
                ToastUtils.showShort("支付取消")
            }

            // Only a toast: no payResult is reported and the dialog stays open.
            override fun onProcessing() {
                ToastUtils.showShort("支付处理中...")
            }
        }).pay()
    }

    private fun doWXPay(resignData: String) {
        WxPayHelper.getInstance(context, "YOUR_WECHAT_APP_ID").pay(
            resignData, object : WxPayHelper.WxPayCallback {
                override fun onSuccess() {
                    dismissCallback?.payResult(getPayType(), PayStatusCode.success())
                    dismiss()
                    dismissCallback?.callback()
                    ToastUtils.showShort(R.string.pay_success)
                }

                override fun onCancel() {
                    dismissCallback?.payResult(getPayType(), PayStatusCode.cancel())
                    ToastUtils.showShort("支付取消")
                }

                // Codes other than 1 to 3 are still reported through payResult but show no toast.
                override fun onError(errorCode: Int) {
                    // 支付失败  返回错误码
                    dismissCallback?.payResult(getPayType(), PayStatusCode.failure(), errorCode)
                    when (errorCode) {
                        3 -> ToastUtils.showShort(R.string.pay_failure)
                        2 -> ToastUtils.showShort("参数错误")
                        1 -> ToastUtils.showShort("未安装微信或微信版本过低")
                        else -> {
                        }
                    }
                }
            })
    }

    /**
     * The selection is read when the order result arrives, not when it was requested; anything
     * that is not Alipay goes to the WeChat path.
     */
    private fun getPayInformationSuccess(payDto: PayDto) {
        //判断支付方式
        if (PayUtils.getPayType() == PayUtils.alipay) {
            doAliPay(payDto.resignData)
        } else doWXPay(payDto.resignData)
    }

    /**
     * Reports the current shared selection as PayUtils' Int code, the same value used to choose
     * the SDK.
     */
    private fun getPayType(): Int {
        return PayUtils.getPayType()
    }
}
