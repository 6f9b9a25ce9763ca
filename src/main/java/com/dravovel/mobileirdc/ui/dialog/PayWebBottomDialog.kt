/*
 * Bridges an H5 pay page in a WebView to the app's payment check. The page calls PayJs on the
 * WebView's background thread, so calls that touch the dialog or its state are posted to the main
 * thread. The product the page last named stays in productType until the shared aliPayResult
 * reports a paid order. Then the order list is refreshed, the listener is told and the popup
 * closes.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import org.json.JSONObject

/**
 * The H5 pay page in a bottom popup, [heightDp] high: the page (its JS object "android") picks the product
 * (tellYourProduct1/2), orders it and hands the order to isPayOrderResult; the app asks the server whether
 * that order is paid (AppViewModel.getAlipayResult) and only a paid order tells [listener] onPaySuccess.
 */
@SuppressLint("ViewConstructor", "SetJavaScriptEnabled")
class PayWebBottomDialog(
    context: Context,
    private val url: String,
    private val heightDp: Float,
    private val listener: PayWebDialogListener?
) : BottomPopupView(context) {

    /**
     * Main-thread handler, because listener calls and dismiss must not run on the JavaScript
     * bridge thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Stays UNKNOW unless the page calls tellYourProduct1 or 2; the last call wins and is what
     * onPaySuccess reports.
     */
    private var productType = ProductType.UNKNOW
    /**
     * Order numbers already sent to getAlipayResult, touched only inside handler posts; a repeated
     * order_no is not asked about again.
     */
    private val handledOrders = mutableSetOf<String>()
    private val appViewModel: AppViewModel =
        (context.applicationContext as BaseApp).getAppViewModelProvider().get(AppViewModel::class.java)

    override fun initPopupContent() {
        val web = WebView(context)
        web.settings.javaScriptEnabled = true
        web.webViewClient = WebViewClient()
        web.addJavascriptInterface(PayJs(), "android")
        // The page's height is converted from dp, so 450 dp on a screen of density 3 gives 1350
        // px.
        bottomPopupContainer.addView(web, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(heightDp)))
        super.initPopupContent()
        // Observed with the popup as lifecycle owner; a result without isPaySuccess counts as
        // failed and leaves the dialog open.
        appViewModel.aliPayResult.observe(this) { result ->
            if (result.optBoolean("isPaySuccess")) {
                ToastUtils.showShort(R.string.pay_success)
                appViewModel.requestGetOrderList()
                listener?.onPaySuccess(productType)
                dismiss()
            } else {
                ToastUtils.showShort(R.string.pay_failure)
            }
        }
        // Loaded last, so the bridge and the observer are in place before the page can call them.
        web.loadUrl(url)
    }

    inner class PayJs {
        @JavascriptInterface
        fun tellYourProduct1() {
            productType = ProductType.VIP
        }

        @JavascriptInterface
        fun tellYourProduct2() {
            productType = ProductType.SVIP
        }

        @JavascriptInterface
        fun getUserData(data: String): String = if (data == "token") Config.getToken() else ""

        /** The page's order [result] (JSON with order_no); each order is asked about once. */
        @JavascriptInterface
        fun isPayOrderResult(result: String) {
            handler.post {
                // Malformed JSON shows a toast; JSON with an empty or missing order_no is dropped
                // silently.
                runCatching { JSONObject(result) }.onSuccess {
                    val order = it.optString("order_no")
                    if (order.isNotEmpty() && handledOrders.add(order)) appViewModel.getAlipayResult(it)
                }.onFailure { ToastUtils.showLong("支付异常") }
            }
        }

        @JavascriptInterface
        fun back() {
            handler.post {
                listener?.onBackClick()
                dismiss()
            }
        }

        @JavascriptInterface
        fun tellYourTwoCard(resultCode: Int, kind: Int) {
            // Any resultCode but 1 is ignored and the dialog stays open.
            if (resultCode == 1) handler.post {
                listener?.onTwoCardSuccess(kind)
                dismiss()
            }
        }
    }

    companion object {
        /** The height of the page when the caller gives none, in dp. */
        const val DEFAULT_HEIGHT = 450f

        val factory get() = this

        /**
         * Touching outside does not close the page during payment; the returned popup is already
         * showing.
         */
        fun show(context: Context, url: String, heightDp: Float, listener: PayWebDialogListener?): PayWebBottomDialog =
            XPopup.Builder(context).dismissOnTouchOutside(false).asCustom(PayWebBottomDialog(context, url, heightDp, listener))
                .apply { show() } as PayWebBottomDialog

        /** The pay page of the entrance [bean]. */
        fun showPayDialog(context: Context, bean: PayEntranceAppBean, listener: PayWebDialogListener?): PayWebBottomDialog =
            show(context, bean.payUrl, DEFAULT_HEIGHT, listener)
    }
}
