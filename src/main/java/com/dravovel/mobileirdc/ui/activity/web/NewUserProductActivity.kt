/*
 * Shows a product checkout web page inside an AgentWeb view and connects its payment flow back to
 * the app. The page address is built from the ProductData extra. The custom WebViewClient adds the
 * stored token to links under the vendor root. The inner AndroidInterface is registered as the
 * JavaScript object "android", and the page calls it to read user and product values, start WeChat
 * or Alipay payment, report results, copy text and close itself. Closing passes payResult to
 * setResult, and the web view's lifecycle follows the activity's.
 */
package com.dravovel.mobileirdc.ui.activity.web

import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import android.content.Context
import android.graphics.Color
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.blankj.utilcode.util.ClipboardUtils
import com.dravovel.mobileirdc.app.utils.CloudPcUtils
import com.dravovel.mobileirdc.data.common.CacheKeys
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.ProductData
import com.dravovel.mobileirdc.data.model.bean.ToolbarData
import com.dravovel.mobileirdc.databinding.ActivityWebBinding
import com.dravovel.mobileirdc.ui.activity.EmptyViewModel
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebViewClient
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import org.json.JSONArray

class NewUserProductActivity : BaseActivity<EmptyViewModel, ActivityWebBinding>() {
    /**
     * Result code passed to setResult when the page closes. It stays -1 until payResult or the
     * Alipay callback sets PAY_SUCCESS or PAY_FAILED.
     */
    var payResult: Int = -1
    private var mAgentWeb: AgentWeb? = null
    /**
     * Recomputed from the intent extra on every read. For example, id 5, coin_count 10 and
     * product_price 9.9 give the quickPay page with product_id=5&give_count=10&product_price=9.9.
     * Without the extra, the vendor root address is used.
     */
    private val url: String
        get() = intent?.getParcelableExtra<ProductData>(EXTRA_PRODUCT_DATA)?.let {
            val productId = it.id
            val giveCount = it.coin_count
            val productPrice = it.product_price
            "https://h5.vendor.example/webpay/index.html#/quickPay/?product_id=${productId}&give_count=${giveCount}&product_price=${productPrice}"
        }  ?: "http://www.vendor.example/"

    private val mWebViewClient = object : WebViewClient() {
        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            // Any SSL error cancels the load instead of proceeding.
            handler?.cancel()
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {

            val url = request.url.toString()
            // Links under the vendor root are reloaded with "&token=" and the saved token
            // appended, so "…?a=1" becomes "…?a=1&token=abc". Returning true stops the WebView
            // from loading the unmodified URL.
            return if (url.startsWith("http://www.vendor.example")) {
                val targetUrl = "$url&${"token=${SPStaticUtils.getString("token")}"}"
                val webView = mAgentWeb?.webCreator?.webView
                webView?.loadUrl(targetUrl)
                webView?.let { JSHookAop.loadUrl(it, targetUrl) }
                true
            } else {
                super.shouldOverrideUrlLoading(view, request)
            }
        }

        // The String-based overload, deprecated since API 24, applies the same rewrite. A null URL
        // is treated as empty, so it falls through to super.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {

            return (url ?: "").let {
                if (it.startsWith("http://www.vendor.example")) {
                    val targetUrl = "$url&${"token=${SPStaticUtils.getString("token")}"}"
                    val webView = mAgentWeb?.webCreator?.webView
                    webView?.loadUrl(targetUrl)
                    webView?.let { view ->
                        JSHookAop.loadUrl(view, targetUrl)
                    }
                    true
                } else {
                    super.shouldOverrideUrlLoading(view, url)
                }
            }
        }
    }

    /**
     * Must run after the binding exists, because the web view is attached to binding.rootLayout.
     * The -1, -1 layout params make it fill the parent.
     */
    private fun initWeb() {
        val productUrl = url
        mAgentWeb = AgentWeb.with(this).setAgentWebParent(
            binding.rootLayout,
            LinearLayout.LayoutParams(-1, -1)
        ).useDefaultIndicator(ContextCompat.getColor(this, android.R.color.holo_blue_light), 3).setWebViewClient(
            mWebViewClient
        ).interceptUnkownUrl().createAgentWeb().ready().go(productUrl)
        // The bridge is added after go() has started loading. The non-null assertion relies on the
        // chain above having assigned mAgentWeb.
        mAgentWeb?.jsInterfaceHolder?.addJavaObject(
            "android", AndroidInterface(this, mAgentWeb!!)
        )
        mAgentWeb?.webCreator?.webView?.setOverScrollMode(View.OVER_SCROLL_NEVER)
        mAgentWeb?.agentWebSettings?.webSettings?.setUseWideViewPort(true)

    }

    override fun initDataBind() {
        super.initDataBind()
        binding.toolbarData = ToolbarData(
            getString(R.string.recharge_online), Color.BLACK, Color.WHITE
        )
    }

    /**
     * ImmersionBar offsets the toolbar below the status bar and uses dark status icons before the
     * web page is created.
     */
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).apply {
            titleBar(binding.toolbar)
            statusBarDarkFont(true, 0.2f)
            init()
        }
        binding.toolbarBack.setOnClickListener {
            finish()
        }
        initWeb()
    }

    override fun layoutId(): Int = R.layout.activity_web

    override fun onResume() {
        super.onResume()
        mAgentWeb?.webLifeCycle?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mAgentWeb?.webLifeCycle?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The cache is cleared before the web lifecycle is destroyed, while the AgentWeb instance
        // is still usable.
        mAgentWeb?.apply {
            clearWebCache()
            webLifeCycle.onDestroy()
        }
    }

    /**
     * Within this class, only EXTRA_PRODUCT_DATA, PAY_SUCCESS, PAY_FAILED, DIALOG_SHOW_CODE_5/6
     * and LOG_CODE_PAY_SUCCESS/FAILED are referenced.
     */
    companion object {
        const val EXTRA_PRODUCT_DATA = "product_data"
        const val REQUEST_CODE = 1
        const val REQUEST_CODE_2 = 678
        const val NEW_PRODUCT_WEI_XIN_SUCCESS: Int = 679
        const val PAY_SUCCESS = 10
        const val PAY_FAILED = 11
        const val DIALOG_SHOW_CODE_5 = 5
        const val DIALOG_SHOW_CODE_6 = 6

        const val NEW_PRODUCT_ALIPAY_SUCCESS: Int = 7
        const val NEW_PRODUCT_ALIPAY_FAILED: Int = 8
        const val LOG_CODE_PAY_SUCCESS = 9
        const val LOG_CODE_PAY_FAILED = 10
        const val NEW_PRODUCT_WEI_XIN_FAILED = 11
        const val EXTRA_SOURCE_FORM_MOBILEIRDC = 12
    }

    inner class AndroidInterface(
        private val context: Context, private val agent: AgentWeb
    ) {

        private val handler = Handler(Looper.getMainLooper())

        @JavascriptInterface
        fun getUserData(data: String): String {
            // Keys the page may ask for. Unknown keys, a missing cached user or a missing product
            // extra all yield an empty string rather than null.
            return when (data) {
                "userid" -> {
                    val userInfo = CacheDoubleStaticUtils.getParcelable(
                        "user_info_data", CacheKeys.userInfoCreator
                    )
                    userInfo?.userId ?: ""
                }
                "give_count" -> {
                    intent?.getParcelableExtra<ProductData>(
                        EXTRA_PRODUCT_DATA
                    )?.coin_count?.toString() ?: ""
                }
                "product_price" -> {
                    intent?.getParcelableExtra<ProductData>(
                        EXTRA_PRODUCT_DATA
                    )?.product_price?.toString() ?: ""
                }
                "token" -> Config.getToken()
                else -> ""
            }
        }

        @JavascriptInterface
        fun payResult(resultCode: Int) {

            // Only 1 counts as success; any other value is treated as a failure. On success, the
            // product id is stored before subscribers are notified.
            if (resultCode == 1) {
                logViewModel.reportEvent(11)
                savePayInfo()
                shareViewModel.notifyPaySuccess()
                ToastUtils.showShort(R.string.pay_success)
                payResult = PAY_SUCCESS
            } else {
                logViewModel.reportEvent(12)
                payResult = PAY_FAILED
                ToastUtils.showShort(R.string.pay_failure)
            }
        }

        @JavascriptInterface
        fun closeCurrentPage(code: Int) {
            LogUtils.i("closeCurrentPage: $code")
            // Only code 1 closes the page; other codes are just logged. setResult runs before
            // finishing so the caller receives the latest payResult.
            if (code == 1) {
                this@NewUserProductActivity.setResult(payResult)
                this@NewUserProductActivity.finishAfterTransition()
            }
        }

        @JavascriptInterface
        fun weiXinPay(payInfo: String) {
            logViewModel.reportEvent(DIALOG_SHOW_CODE_5)
            LogUtils.i("payInfo: $payInfo")
            val header = HashMap<String, String>()
            header["Referer"] = "http://vendor.example"
            // payInfo is loaded as a URL with a Referer header, but only when WeChat is installed.
            // Otherwise a toast asks the user to install it.
            if (CloudPcUtils.isWeixinAvilible()) {
                handler.post { loadPayInfo(payInfo, header) }
            } else {
                ToastUtils.showShort("请先安装微信")
            }
        }

        @JavascriptInterface
        fun aliPay(payInfo: String) {
            logViewModel.reportEvent(DIALOG_SHOW_CODE_6)
            LogUtils.i("aliPay: $payInfo")
            // The Alipay SDK inspects the payment URL and reports the outcome through
            // handlePayResult.
            PayTask(this@NewUserProductActivity).payInterceptorWithUrl(
                payInfo, true, handlePayResult()
            )
        }

        private fun loadReturnUrl(url: String) {
            agent.webCreator?.webView?.loadUrl(url)
            agent.webCreator?.webView?.let { view ->
                JSHookAop.loadUrl(view, url)
            }
        }

        /**
         * A non-empty return URL counts as success. The "#/" after quickPay.html is removed, so
         * "…/quickPay.html#/done" becomes "…/quickPay.htmldone", and that URL is then loaded on
         * the main thread.
         */
        private fun handlePayResult() = com.alipay.sdk.app.H5PayCallback { result ->
            val payResultStr = result.returnUrl
            val returnUrl = payResultStr.replace("quickPay.html#/", "quickPay.html")
            if (returnUrl.isNotEmpty()) {
                logViewModel.reportEvent(LOG_CODE_PAY_SUCCESS)
                payResult = PAY_SUCCESS
                ToastUtils.showShort(R.string.pay_success)
                shareViewModel.notifyPaySuccess()
                savePayInfo()
                handler.post { loadReturnUrl(returnUrl) }
            } else {
                logViewModel.reportEvent(LOG_CODE_PAY_FAILED)
                // With an empty return URL, the failure event is always logged. The toast,
                // PAY_FAILED and the one-second delayed close happen only when resultCode differs
                // from "9000".
                if (result.resultCode != "9000") {
                    ToastUtils.showShort(R.string.pay_failure)
                    payResult = PAY_FAILED
                    handler.postDelayed({ closeAfterDelay() }, 1000)
                }
            }
        }

        /**
         * Reuses the bridge's close path, so setResult receives the current payResult before the
         * activity finishes.
         */
        private fun closeAfterDelay() {
            closeCurrentPage(1)
        }

        @JavascriptInterface
        fun copyText(copyText: String) {
            ClipboardUtils.copyText(copyText)
            ToastUtils.showShort("复制成功")
        }

        /**
         * Loads the payment URL with the given extra headers, here the Referer set by weiXinPay.
         */
        private fun loadPayInfo(url: String, header: HashMap<String, String>) {
            agent.webCreator?.webView?.loadUrl(
                url, header
            )
            agent.webCreator?.webView?.let { view ->
                JSHookAop.loadUrl(view, url, header)
            }
        }
    }

    /**
     * Appends the purchased product id to the cached "product_already_pay_success" array, which
     * defaults to empty, and writes it back.
     */
    private fun savePayInfo() {

        val alreadyPayProducts: JSONArray = CacheDoubleStaticUtils.getJSONArray(
            "product_already_pay_success",
            JSONArray())

        val currentProduct = intent?.getParcelableExtra<ProductData>(EXTRA_PRODUCT_DATA)

        // Nothing is recorded without a product extra. The id is skipped when it matches
        // App.instance.newProductVipData's id. Repeated purchases append duplicate ids, since the
        // array is never checked.
        currentProduct?.let { current ->
            val freeProduct = App.instance.newProductVipData
            if (freeProduct != null) {
                if (freeProduct.id != current.id) {
                    // 在 JSONArray 中添加元素
                    alreadyPayProducts.put(current.id)

                    // 保存更新后的 JSONArray
                    CacheDoubleStaticUtils.put("product_already_pay_success", alreadyPayProducts)
                }

            } else {
                alreadyPayProducts.put(current.id)
                CacheDoubleStaticUtils.put("product_already_pay_success", alreadyPayProducts)
            }
        }
    }

}
