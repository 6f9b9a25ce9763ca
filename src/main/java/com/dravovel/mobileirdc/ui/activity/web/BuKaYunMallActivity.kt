/*
 * Hosts a web storefront in an AgentWeb view and links its JavaScript to native payment,
 * anti-addiction checks and logging through an object registered as "android". Payment requests go
 * either to Alipay's SDK or are loaded as a URL in the same WebView. Order results the page
 * reports are passed to shareViewModel.rotationQueryOrderState. createObservable then handles what
 * arrives on rotationResultLiveData: it logs the result, reports it to the channel SDK and shows a
 * toast. WebView callbacks track start, progress and finish so that at most one ad_load log is
 * sent per page load, and every log starts from the map built by getPublicParamsMap.
 */
package com.dravovel.mobileirdc.ui.activity.web

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.channel.sdk.ChannelSdk
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.app.utils.CloudPcUtils
import com.dravovel.mobileirdc.data.common.CacheKeys
import com.dravovel.mobileirdc.data.common.ChannelManager
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.common.ConditionCommon
import com.dravovel.mobileirdc.databinding.ActivityWebBinding
import com.dravovel.mobileirdc.event.rotationQueryOrderState
import com.dravovel.mobileirdc.event.BannerWebViewViewModel
import com.dravovel.mobileirdc.ui.activity.card_package.CardPackageActivity
import com.dravovel.mobileirdc.ui.dialog.AuthenticationDialog
import com.dravovel.mobileirdc.ui.dialog.MinorConsumptionProtectionNoticeDialog
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback

import org.json.JSONObject

/**
 * 布卡云商城
 */
class BuKaYunMallActivity :
    BaseActivity<BannerWebViewViewModel, ActivityWebBinding>() {
    /**
     * Opens the mall with a plain Intent that carries no extras.
     */
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, BuKaYunMallActivity::class.java))
        }
    }

    /**
     * Set once in initWeb and read with safe calls everywhere, so calls made before setup or after
     * a failed build do nothing.
     */
    private var mAgentWeb: AgentWeb? = null

    /**
     * Wall-clock millis set in onPageStarted; onWebFinish subtracts it from pageFinishTime, so a
     * start at 1000 and a finish at 1800 logs page_load_time 800.
     */
    private var pageStartedTime = 0L
    /**
     * Reset to 0 on each page start; a value above 0 is what lets onProgressChanged know
     * onPageFinished has already run for this load.
     */
    private var pageFinishTime = 0L
    /**
     * Set by onReceivedError and not cleared in onPageStarted, so once true it goes into every
     * later ad_load log of this Activity.
     */
    private var onReceivedHttpError = false
    /**
     * True once progress has reached 100 for the current load; this and pageFinishTime must both
     * be set before onWebFinish runs.
     */
    private var progressIsFinish = false
    /**
     * Guard that keeps onWebFinish from logging twice for one load; onPageStarted clears it.
     */
    private var currentLoadIsFinish = false

    /**
     * Base page address; initWeb appends user_type and channel_id query parameters before loading
     * it.
     */
    private var pagerUrl = "https://h5.mall.example/h5Android/index.html#/shopCard"

    override fun layoutId() = R.layout.activity_web

    /**
     * Methods annotated with JavascriptInterface run on the WebView's JavaScript bridge thread,
     * not the main thread, which is why UI and view-model work inside them is wrapped in
     * runOnUiThread.
     */
    inner class BuKaYunMallWebInterface {

        /**
         * Order numbers already handled by isPayOrderResult. A single instance is registered in
         * initWeb, so this list lives as long as that registration. It is only touched on the UI
         * thread.
         */
        private val orderNumberList = ArrayList<String>()

        /**
         * 前端调起 支付宝 支付
         */
        @JavascriptInterface
        fun aliPay(payInfo: String) {
            LogUtils.i("aliPay payInfo: $payInfo")
            requestAliPay(payInfo)
        }

        /**
         * 前端调起 微信 支付
         */
        @JavascriptInterface
        fun weiXinPay(payInfo: String) {
            LogUtils.i("weiXinPay payInfo: $payInfo")
            requestWeiXinPay(payInfo)
        }

        /**
         * Shows the notice dialog for the given type on the UI thread; type is passed through
         * unchanged.
         */
        @JavascriptInterface
        fun minorConsumptionProtection(type: Int) {
            runOnUiThread {
                val dialog = MinorConsumptionProtectionNoticeDialog(type)
                dialog.show(supportFragmentManager, "MinorConsumptionProtectionNoticeDialog")
            }
        }

        /**
         * Handles an order result once per order_no. A missing or non-string order_no throws and
         * is logged with code -1, an empty one is ignored, and a repeated one returns early with
         * no log and no second polling request.
         */
        @JavascriptInterface
        fun isPayOrderResult(result: String) {
            LogUtils.i("isPayOrderResult: $result")
            runOnUiThread {
                try {
                    val jsonObj = JSONObject(result)
                    val orderNumber = jsonObj["order_no"] as String?
                    if (orderNumber?.isNotEmpty() == true) {
                        if (orderNumberList.contains(orderNumber)) {
                            return@runOnUiThread
                        }
                        orderNumberList.add(orderNumber)
                        val logParamsMap = getPublicParamsMap()
                        logParamsMap["result"] = result
                        logViewModel.reportLog("pay_order_result", 0, logParamsMap)
                        shareViewModel.rotationQueryOrderState(jsonObj)
                    }
                } catch (exception: Throwable) {
                    val logParamsMap = getPublicParamsMap()
                    logParamsMap["result"] = result
                    logViewModel.reportLog("pay_order_result", -1, logParamsMap)
                }
            }
        }

        /**
         * Returns synchronously to JavaScript: the token, the stored user id or the fixed ad
         * position; any other key yields an empty string. The database read happens on the bridge
         * thread.
         */
        @JavascriptInterface
        fun getUserData(data: String): String {
            return when (data) {
                "token" -> Config.getToken()

                "userid" -> AppDatabase.getInstance().userInfoDao().getUserInfo().userId

                "ad_position" -> "100003"

                else -> {
                    ""
                }
            }
        }

        /**
         * Returns "0" unless antiAddictionSwitch is 1 and antiAddictionLevel is 3; a null LiveData
         * value also counts as a mismatch here.
         */
        @JavascriptInterface
        fun isTurnOnAntiAddiction(data: String): String {
            val userInfo = AppDatabase.getInstance().userInfoDao().getUserInfo()
            if (shareViewModel.antiAddictionSwitch.value == 1) {
                if (shareViewModel.antiAddictionLevel.value == 3) {

                    // Without an ID card, or below without a birthday, the authentication popup is
                    // shown on the UI thread and JavaScript gets an empty string.
                    if (StringUtils.isSpace(userInfo.idCardClient)) {
                        runOnUiThread {
                            (XPopup.Builder(this@BuKaYunMallActivity).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                                .setPopupCallback(object : SimpleCallback() {})
                                .isDestroyOnDismiss(true)
                                .asCustom(AuthenticationDialog(this@BuKaYunMallActivity)) as AuthenticationDialog)
                                .show()
                        }
                        return ""
                    }
                    if (userInfo.birthday.isEmpty() && shareViewModel.antiAddictionSwitch.value == 1) {
                        runOnUiThread {
                            (XPopup.Builder(this@BuKaYunMallActivity).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                                .setPopupCallback(object : SimpleCallback() {})
                                .isDestroyOnDismiss(true)
                                .asCustom(AuthenticationDialog(this@BuKaYunMallActivity)) as AuthenticationDialog)
                                .show()
                        }
                        return ""
                    }
                    // With identity data present, "isOpen" yields "1" because the switch is 1 on
                    // this path; any other data value yields an empty string.
                    if (data == "isOpen") {
                        if (shareViewModel.antiAddictionSwitch.value == 1) {
                            return "1"
                        }

                        if (shareViewModel.antiAddictionSwitch.value == 2) {
                            return "0"
                        }
                    }

                    return ""
                }
            }
            return "0"
        }

        /**
         * Parses both JSON strings into maps and merges them, keys from tellAndroidBuryData
         * overriding those from productData. A parse failure drops the whole call silently.
         */
        @JavascriptInterface
        fun tellAndroidBuryData(resultCode: Int, tellAndroidBuryData: String, productData: String) {
            try {
                val productDataMap = GsonUtils.fromJson<HashMap<String, Any>>(productData, HashMap::class.java)
                val tellAndroidBuryDataMap: HashMap<String, Any>

                tellAndroidBuryDataMap =
                    GsonUtils.fromJson<HashMap<String, Any>>(tellAndroidBuryData, HashMap::class.java)

                val map = HashMap<String, Any>()
                map.putAll(productDataMap)
                map.putAll(tellAndroidBuryDataMap)
                runOnUiThread {
                    // Any order polling is stopped before the create-order result is logged.
                    shareViewModel.stopOrderQuery()
                    try {
                        val params = getPublicParamsMap()
                        // Merged page data is added after the public parameters, so a page key
                        // such as url replaces the native value.
                        params.putAll(map)
                        if (resultCode == 1) {
                            logViewModel.reportLog("ad_create_order", 0, params)
                        } else {
                            logViewModel.reportLog("ad_create_order", -1, params)
                        }
                    } catch (throwable: Exception) {
                        throwable.printStackTrace()
                        logViewModel.reportLog(
                            "ad_create_order", -2, mapOf(
                                "tellAndroidBuryData" to tellAndroidBuryData,
                                "productData" to productData
                            )
                        )
                    }
                }
            } catch (throwable: Throwable) {
                // 页面传入的数据无法解析时忽略
            }
        }

        /**
         * Forwards a page-defined log straight to logViewModel from the bridge thread; malformed
         * JSON only prints a stack trace.
         */
        @JavascriptInterface
        fun sendLog(act: String, logCode: Int, logJson: String) {
            try {
                val logParamsMap = GsonUtils.fromJson(logJson, HashMap::class.java) as HashMap<String, Any>
                logViewModel.reportLog(act, logCode, logParamsMap)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }

    }

    /**
     * 请求支付宝支付
     */
    private fun requestAliPay(payInfo: String) {
        // payInterceptorWithUrl delivers its result through the callback, and only a non-empty
        // returnUrl leads to any further action.
        val aliPay = PayTask(this@BuKaYunMallActivity)
        // 请求Alipay后获取回调后url,返回前端进行打开
        aliPay.payInterceptorWithUrl(payInfo, true) { result ->
            val returnUrl: String = result.returnUrl
            if (returnUrl.isNotEmpty()) {
                ThreadUtils.getMainHandler().post {
                    // The return URL gets the token from SPStaticUtils and fixed source and isPay
                    // flags, and is loaded on the main thread because WebView calls must run
                    // there.
                    val url = "$returnUrl&token=${SPStaticUtils.getString("token")}&source=1&isPay=1"
                    mAgentWeb?.webCreator?.webView?.loadUrl(url)
                }
            }
        }
    }

    /**
     * 请求微信支付
     */
    private fun requestWeiXinPay(payInfo: String) {
        // The Referer header is sent with the payment URL load.
        val extraHeaders: MutableMap<String, String> = HashMap()
        extraHeaders["Referer"] = "http://mall.example"
        // When this check fails, the user only sees a toast and the page gets no reply.
        if (CloudPcUtils.isWeixinAvilible()) {
            ThreadUtils.getMainHandler().post {
                val url = payInfo + "&token=" + Config.getToken()
                mAgentWeb?.webCreator?.webView?.loadUrl(url, extraHeaders)
            }
        } else {
            ToastUtils.showShort("请先安装微信")
        }
    }

    /**
     * True until the first completed load is logged by onWebFinish; it is included in every public
     * parameter map.
     */
    private var isFirstLoad = true

    /**
     * Builds a new map on each call, so callers can add keys without affecting other logs; url is
     * empty when the WebView is not yet created.
     */
    private fun getPublicParamsMap(): HashMap<String, Any> {
        val hashMap = HashMap<String, Any>()
        hashMap["position_id"] = 100003
        hashMap["url"] = mAgentWeb?.webCreator?.webView?.url ?: ""
        hashMap["is_first_load"] = isFirstLoad
        return hashMap
    }

    /**
     * Shows a confirm popup with the given title and text only for a cached user whose phone
     * matches one of three fixed values; otherwise it does nothing.
     */
    private fun showPayResultDialog(payResultTitle: String, payResultInfo: String) {
        val userInfo = CacheDoubleStaticUtils.getParcelable("user_info_data", CacheKeys.userInfoCreator)
        if (userInfo != null && (userInfo.phone == "10000000001" || userInfo.phone == "10000000002" || userInfo.phone == "10000000003")) {
            XPopup.Builder(this)
                .dismissOnTouchOutside(true).dismissOnBackPressed(true)
                .isDestroyOnDismiss(
                    true
                )
                .asConfirm(
                    payResultTitle,
                    payResultInfo,
                    "取消",
                    "确定",
                    null,
                    null,
                    false
                )
                .show()
        }
    }

    private fun createObservable() {
        // Each emission is a JSON object. Its fields are merged into the public map and logged as
        // pay_result_web with code 1 on success or -1 otherwise.
        shareViewModel.rotationResultLiveData.observe(this) {
            LogUtils.i("queryOrderIsPaySuccess: $it")
            val isPaySuccess = it.getBoolean("isPaySuccess")
            val logParamsMap = getPublicParamsMap()
            logParamsMap.putAll(GsonUtils.fromJson(it.toString(), HashMap::class.java) as Map<out String, Any>)
            logViewModel.reportLog("pay_result_web", if (!isPaySuccess) -1 else 1, logParamsMap)

            if (isPaySuccess) {
                // Price arrives as a string. For example, "12.5" becomes 12.5, and with the
                // channel SDK enabled it is reported as 1250 by multiplying by 100 and truncating.
                val productPrice = it.getString("product_price").toDouble()
                val productName = it.getString("product_name") ?: ""
                val productId = it.getInt("id").toString()
                if (ChannelSdk.getInstance().isEnabled()) {
                    val total = (productPrice * 100).toInt()
                    shareViewModel.reportPayAmount(total)
                } else {
                    val userInfo = AppDatabase.getInstance().userInfoDao().getUserInfo()
                    val userId = userInfo.userId
                    // The result of ConditionCommon.checkUserAlreadyPay is passed as the isNewUser
                    // argument of reportPayResult.
                    val isNewUser = ConditionCommon.checkUserAlreadyPay(userInfo)
                    ChannelSdk.getInstance().reportPayResult(
                        "cloudpay",
                        productName,
                        productId,
                        "unknow",
                        productPrice,
                        true,
                        userId,
                        isNewUser
                    )
                }
                ToastUtils.showShort(R.string.pay_success)
                // onPaySuccess is only called after the success has been reported and toasted; a
                // failure only toasts.
                shareViewModel.onPaySuccess()
            } else {
                ToastUtils.showShort(R.string.pay_failure)
            }
        }
    }

    private fun initWeb() {
        with(binding.toolbarTitle) {
            text = getString(R.string.bukayun_mall)
        }
        val user_type = AppDatabase.getInstance().userInfoDao().getUserInfo().userType
        val channel = ChannelManager.getChannelId()
        // The WebView fills rootLayout (-1 is MATCH_PARENT for both sizes) with a 3-pixel progress
        // indicator, and the clients below track load timing.
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(binding.rootLayout, LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator(
                ContextCompat.getColor(
                    this,
                    android.R.color.holo_blue_light
                ), 3
            )
            .setWebChromeClient(object : WebChromeClient() {
                // Only the first time progress reaches 100 in a load counts; if onPageFinished has
                // already stamped its time, the load is logged here.
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    if (!progressIsFinish) {
                        progressIsFinish = newProgress == 100
                        if (progressIsFinish && pageFinishTime > 0) {
                            onWebFinish()
                        }
                    }
                }
            })
            .setWebViewClient(object : WebViewClient() {
                // Covers the order where progress reached 100 before the page finished.
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    pageFinishTime = System.currentTimeMillis()
                    if (progressIsFinish) {
                        onWebFinish()
                    }
                }

                // Resets all per-load state so each navigation gets its own timing and a single
                // ad_load log.
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    pageStartedTime = System.currentTimeMillis()
                    pageFinishTime = 0
                    progressIsFinish = false
                    currentLoadIsFinish = false
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    onReceivedHttpError = true
                }

                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?
                ) {
                    // Every SSL error cancels the load and the base handler is not called.
                    handler?.cancel()
                }

            })
            .interceptUnkownUrl()
            .createAgentWeb()
            .ready()
            .go("$pagerUrl?user_type=$user_type&channel_id=$channel")
        with(mAgentWeb) {
            // Registers one interface instance under the name "android" after go() has started
            // loading, so the order-number history survives reloads within this Activity.
            this?.jsInterfaceHolder?.addJavaObject("android", BuKaYunMallWebInterface())
            this?.webCreator?.webView?.overScrollMode = View.OVER_SCROLL_NEVER
            this?.agentWebSettings?.webSettings?.useWideViewPort = true
        }
    }

    /**
     * Logs ad_load with the error flag and load time, then clears isFirstLoad, so only the first
     * logged load reports is_first_load true.
     */
    private fun onWebFinish() {
        if (!currentLoadIsFinish) {
            currentLoadIsFinish = true
            val map = getPublicParamsMap()
            map["onReceivedHttpError"] = onReceivedHttpError
            map["page_load_time"] = pageFinishTime - pageStartedTime
            logViewModel.reportLog("ad_load", 0, map)
            isFirstLoad = false
        }
    }

    /**
     * Configures the immersive status bar and the toolbar before initWeb; the observer is attached
     * last, after the WebView exists.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.titleBar(binding.toolbar)
        immersionBar.statusBarDarkFont(true, 0.2f)
        immersionBar.init()

        title = "道具商城"
        with(binding.toolbarTitle) {
            text = getString(R.string.bukayun_mall)
            textSize = 17f
        }

        with(binding.toolbarRightText) {
            visibility = View.VISIBLE
            text = getString(R.string.my_card_package)
            setTextColor(ContextCompat.getColor(this@BuKaYunMallActivity, R.color.color_35))
            textSize = 12f
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                rightMargin = SizeUtils.dp2px(15F)
            }
        }
        // The right toolbar text opens the card package screen, and back closes this Activity.
        binding.toolbarRightText.setOnClickListener { CardPackageActivity.start(this@BuKaYunMallActivity) }
        binding.toolbarBack.setOnClickListener { finish() }
        binding.toolbar.setBackgroundColor(
            ContextCompat.getColor(this, R.color.color_f9d64a)
        )
        initWeb()
        createObservable()
    }

    /**
     * Clears the web cache, destroys the WebView through AgentWeb's lifecycle, and stops order
     * polling so it does not outlive the screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mAgentWeb != null) {
            mAgentWeb?.clearWebCache()
            mAgentWeb?.webLifeCycle?.onDestroy()
        }
        shareViewModel.stopOrderQuery()
    }

    /**
     * Forwards pause and resume to AgentWeb so the WebView is paused and resumed with the
     * Activity.
     */
    override fun onPause() {
        super.onPause()
        mAgentWeb?.webLifeCycle?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mAgentWeb?.webLifeCycle?.onResume()
    }
}
