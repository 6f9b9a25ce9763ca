/*
 * Hosts the recharge H5 page in an AgentWeb WebView and bridges it to native payment, dialogs and
 * logging through AndroidInterface, which the page reaches as "android". Page-load timing flows
 * from onPageStarted, onPageFinished and onProgressChanged into reportAdLoad. That sends one
 * ad_load log per load once both the finish callback and 100% progress have arrived, in either
 * order. Order results the page posts to isPayOrderResult are logged once per order number and
 * handed to shareViewModel.rotationQueryOrderState. observePayResult reacts to
 * shareViewModel.rotationResultLiveData with a pay_result_web log, a channel report and a toast.
 * The int extra EXTRA_SOURCE decides whether the float view is shown, what result is set on back,
 * and what getFromSource returns to the page.
 */
package com.dravovel.mobileirdc.ui.activity.web

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.channel.sdk.ChannelSdk
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.blankj.utilcode.util.ClipboardUtils
import com.dravovel.mobileirdc.app.utils.CloudPcUtils as CloudPayUtils
import com.dravovel.mobileirdc.data.common.CacheKeys
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.common.ConditionCommon
import com.dravovel.mobileirdc.data.model.bean.ToolbarData
import com.dravovel.mobileirdc.databinding.ActivityWebBinding
import com.dravovel.mobileirdc.event.rotationQueryOrderState
import com.dravovel.mobileirdc.ui.activity.ContactUsActivity
import com.dravovel.mobileirdc.ui.activity.EmptyViewModel
import com.dravovel.mobileirdc.ui.activity.memberprivilege.MemberPrivilegeActivity
import com.dravovel.mobileirdc.ui.dialog.AuthenticationDialog
import com.dravovel.mobileirdc.ui.dialog.MinorConsumptionProtectionNoticeDialog
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import org.json.JSONObject

/**
 * des:支付
 */
@Suppress("DEPRECATION", "SameParameterValue")
class CloudPayActivity : BaseActivity<EmptyViewModel, ActivityWebBinding>() {

    /**
     * EXTRA_SOURCE names the int extra read by initView, onBackPressed and getFromSource; the
     * codes are compared against it, and SOURCE_CODE_11 also serves as the result code set on
     * back.
     */
    companion object {
        const val EXTRA_SOURCE = "source"
        const val SOURCE_CODE_1 = 1
        const val SOURCE_CODE_2 = 2
        const val SOURCE_CODE_3 = 3
        const val SOURCE_CODE_4 = 4
        const val SOURCE_CODE_5 = 5
        const val SOURCE_CODE_6 = 6
        const val SOURCE_CODE_7 = 7
        const val SOURCE_CODE_8 = 8
        const val SOURCE_CODE_9 = 9
        const val SOURCE_CODE_10 = 10
        const val SOURCE_CODE_11 = 11
        const val SOURCE_CODE_12 = 12
    }

    private var agentWeb: AgentWeb? = null
    /**
     * Fixed page that initAgentWeb loads; every later navigation inside the WebView starts from
     * here.
     */
    private val rechargeUrl = "https://h5.app.example/h5Android/index.html#/recharge"
    /**
     * Stays true until the first reportAdLoad runs, so only the first page load's logs carry
     * is_first_load = true.
     */
    private var isFirstLoad = true

    override fun layoutId(): Int {
        return R.layout.activity_web
    }

    /**
     * Toolbar title and colours come from the binding here; initView then styles the same views
     * directly.
     */
    override fun initDataBind() {
        super.initDataBind()

        binding.toolbarData = ToolbarData(
            getString(R.string.recharge_online),
            ContextCompat.getColor(this@CloudPayActivity, R.color.color_272b34),
            Color.WHITE
        )
    }

    /**
     * The WebView and result observer are set up before the source check, and the pay start time
     * is stamped last.
     */
    override fun initView(savedInstanceState: Bundle?) {
        with(ImmersionBar.with(this@CloudPayActivity)) {
            titleBar(binding.toolbar)
            statusBarColor(R.color.color_272b34)
            init()
        }
        title = "充值中心"

        binding.toolbar.setBackgroundColor(
            ContextCompat.getColor(
                this@CloudPayActivity,
                R.color.color_272b34
            )
        )
        binding.toolbarTitle.setTextColor(
            ContextCompat.getColor(
                this@CloudPayActivity,
                android.R.color.white
            )
        )
        binding.toolbarBack.setColorFilter(
            ContextCompat.getColor(this@CloudPayActivity, R.color.white)
        )

        val helpIcon = ImageView(this@CloudPayActivity).apply {
            setImageResource(R.mipmap.img_online_server)
        }

        // END gravity pins the help icon to the right edge of the toolbar, 19dp from it.
        val params = Toolbar.LayoutParams(
            Toolbar.LayoutParams.WRAP_CONTENT,
            Toolbar.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
            rightMargin = ConvertUtils.dp2px(19F)
        }

        binding.toolbar.addView(helpIcon, 0, params)
        helpIcon.setOnClickListener {
            startActivity(Intent(this@CloudPayActivity, ContactUsActivity::class.java))
        }

        // The back arrow goes through onBackPressed so the source-based result is set before
        // finishing.
        binding.toolbarBack.setOnClickListener { onBackPressed() }

        initAgentWeb()
        observePayResult()

        intent?.let {
            // A missing extra reads as 0, which matches no source code, so such launches skip the
            // float and result branches.
            val source = it.getIntExtra(EXTRA_SOURCE, 0)
            logViewModel.setSource(source)
            if (source == SOURCE_CODE_3 || source == SOURCE_CODE_4 || source == SOURCE_CODE_11) {
                MobileirdcWebSocketManage.getInstance().onEnterRecharge()

                // showFloat must be set before checkCurrentIsCloudGameShowFloatView, which only
                // shows the float while that value is true.
                shareViewModel.showFloat.value = true
                checkCurrentIsCloudGameShowFloatView()
            }
        }
        shareViewModel.setPayStartTime(System.currentTimeMillis())
    }

    /**
     * Sources 8, 6 and 9 each finish with result code 11 (SOURCE_CODE_11). Any other source, or no
     * intent, finishes without calling setResult.
     */
    override fun onBackPressed() {
        val source = intent?.getIntExtra(EXTRA_SOURCE, 0)
        if (source == SOURCE_CODE_8) {
            setResult(SOURCE_CODE_11)
        } else if (source == SOURCE_CODE_6) {
            setResult(SOURCE_CODE_11)
        } else if (source == SOURCE_CODE_9) {
            setResult(SOURCE_CODE_11)
        }
        finish()
    }

    /**
     * The web cache is cleared and the WebView lifecycle destroyed before
     * shareViewModel.queryOrderReleases runs; the create-order bridge call runs the same release.
     */
    override fun onDestroy() {
        super.onDestroy()
        agentWeb?.run {
            clearWebCache()
            webLifeCycle.onDestroy()
        }

        shareViewModel.queryOrderReleases()
    }

    override fun onPause() {
        super.onPause()
        agentWeb?.webLifeCycle?.onPause()
    }

    override fun onResume() {
        super.onResume()
        agentWeb?.webLifeCycle?.onResume()
    }

    /**
     * These fields are shared by the chrome client and the view client. onPageStarted resets the
     * first four for each new load, and receivedHttpError is set by onReceivedError.
     */
    private var progressFinished = false
    private var adLoadReported = false
    private var pageStartTime: Long = 0
    private var pageFinishTime: Long = 0
    private var receivedHttpError = false

    /**
     * Builds the base map for every log: position_id 100002, is_first_load, and the WebView url.
     * The url is added only on the main thread, since WebView getters belong there. It falls back
     * to "" when no WebView exists, and the key is absent when this runs on another thread.
     */
    private fun buildPublicParams(): HashMap<String, Any> {
        return hashMapOf<String, Any>().apply {
            put("position_id", 100002)
            if (ThreadUtils.isMainThread()) {
                put("url", agentWeb?.webCreator?.webView?.url ?: "")
            }
            put("is_first_load", isFirstLoad)
        }
    }

    /**
     * Runs once per load because adLoadReported guards it. Example: start at 1000 ms and finish at
     * 1800 ms gives page_load_time 800, whichever of finish or 100% progress arrives second.
     */
    private fun reportAdLoad() {
        if (adLoadReported) return
        adLoadReported = true
        val params = buildPublicParams()
        params["onReceivedHttpError"] = receivedHttpError
        params["page_load_time"] = pageFinishTime - pageStartTime
        logViewModel.reportLog("ad_load", 0, params)
        isFirstLoad = false
    }

    private fun initAgentWeb() {
        // Builds the WebView inside rootLayout at full size with a 3-unit light-blue progress
        // indicator, installs both clients and loads rechargeUrl.
        agentWeb = AgentWeb.with(this@CloudPayActivity)
            .setAgentWebParent(binding.rootLayout, LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator(
                ContextCompat.getColor(this@CloudPayActivity, android.R.color.holo_blue_light),
                3
            )
            .interceptUnkownUrl()
            .setWebChromeClient(object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // Once progress has hit 100 for this load, later progress calls are ignored
                    // until onPageStarted clears the flag.
                    if (!progressFinished) {
                        progressFinished = newProgress == 100
                        // pageFinishTime is zeroed by onPageStarted, so a non-zero value means
                        // onPageFinished already ran for this load and this is the second trigger.
                        if (progressFinished && pageFinishTime > 0) {
                            reportAdLoad()
                        }
                    }
                }
            })
            .setWebViewClient(object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // Starting a new page re-arms reporting, so every navigation, including the
                    // payment return URLs, can produce its own ad_load.
                    pageStartTime = System.currentTimeMillis()
                    pageFinishTime = 0
                    progressFinished = false
                    adLoadReported = false
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    pageFinishTime = System.currentTimeMillis()
                    // Covers the other order: progress reached 100 before the finish callback.
                    if (progressFinished) {
                        reportAdLoad()
                    }
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    receivedHttpError = true
                    LogUtils.i("onReceivedError: ${request?.url}")
                }

                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?
                ) {
                    // Any SSL error cancels the request instead of proceeding with the load.
                    handler?.cancel()
                }
            })
            .createAgentWeb()
            .ready()
            .go(rechargeUrl)

        agentWeb?.apply {
            // Registered after creation, so the page calls AndroidInterface's methods as
            // window.android.*.
            jsInterfaceHolder?.addJavaObject("android", AndroidInterface(this))
            webCreator?.webView?.overScrollMode = View.OVER_SCROLL_NEVER
            // Makes the WebView honour the page's viewport meta tag.
            agentWebSettings?.webSettings?.useWideViewPort = true
        }
    }

    /**
     * 观察支付结果
     */
    @Suppress("UNCHECKED_CAST")
    private fun observePayResult() {
        // Each emission is read as a JSON object. Gson turns its string form into a map merged
        // over the public params, so its fields override keys such as url.
        shareViewModel.rotationResultLiveData.observe(this@CloudPayActivity) {
            LogUtils.i("queryOrderIsPaySuccess: $it")
            val isPaySuccess = it.getBoolean("isPaySuccess")
            val params = buildPublicParams()
            params.putAll(GsonUtils.fromJson(it.toString(), HashMap::class.java) as Map<String, Any>)
            logViewModel.reportLog(
                "pay_result_web",
                if (isPaySuccess) 1 else -1,
                params
            )
            if (isPaySuccess) {
                // Example: product_price "12.5" becomes 1250 for payWithAmount when ChannelSdk is
                // enabled. Otherwise the purchase is reported through reportPayResult with the
                // user from the database.
                val price = it.getString("product_price").toDouble()
                val name = it.getString("product_name") ?: ""
                val goodsId = it.getInt("id").toString()
                if (ChannelSdk.getInstance().isEnabled) {
                    shareViewModel.payWithAmount((price * 100).toInt())
                } else {
                    val userInfoData = AppDatabase.getInstance().userInfoDao.getUserInfo()
                    val userId = userInfoData.userId
                    // isFirstPay takes ConditionCommon.checkUserAlreadyPay's result as it stands.
                    val isFirstPay = ConditionCommon.checkUserAlreadyPay(userInfoData)

                    ChannelSdk.getInstance()
                        .reportPayResult(
                            "cloudpay",
                            name,
                            goodsId,
                            "unknow",
                            price,
                            true,
                            userId,
                            isFirstPay
                        )
                }

                ToastUtils.showShort(R.string.pay_success)
                // Success also refreshes the user info; failure only shows a toast.
                shareViewModel.refreshUserInfo()
            } else {
                ToastUtils.showShort(R.string.pay_failure)
            }
        }
    }

    /**
     * 供H5页面调用的JS接口
     */
    inner class AndroidInterface(private val agent: AgentWeb) {
        /**
         * Order numbers already handled; a repeat call for the same order is neither logged nor
         * queried again. The list is only touched inside runOnUiThread.
         */
        private val orderNumberList = arrayListOf<String>()

        /**
         * JavascriptInterface methods run off the main thread, so WebView loads and dialogs are
         * posted through this main-looper handler.
         */
        private val handler = Handler(Looper.getMainLooper())

        //支付宝支付
        @JavascriptInterface
        fun aliPay(payInfo: String) {
            // PayTask resolves the payment URL and calls back off the main thread. Only a
            // non-empty returnUrl is loaded, with token, source=1 and isPay=1 appended, e.g.
            // "R?x=1" becomes "R?x=1&token=T&source=1&isPay=1".
            PayTask(this@CloudPayActivity).payInterceptorWithUrl(payInfo, true) { result ->
                val returnUrl = result.returnUrl
                if (returnUrl.isNotEmpty()) {
                    handler.post {
                        val url = "$returnUrl&token=${SPStaticUtils.getString("token")}&source=1&isPay=1"
                        agent.webCreator?.webView?.loadUrl(url)
                    }
                }
            }
        }

        //微信支付
        @JavascriptInterface
        fun weiXinPay(payInfo: String) {
            // The Referer header goes with the load of the pay URL. If isWeixinAvilible is false,
            // only a toast is shown and nothing loads.
            val header = HashMap<String, String>()
            header["Referer"] = "http://app.example"
            if (CloudPayUtils.isWeixinAvilible()) {
                handler.post {
                    val url = "$payInfo&token=${Config.getToken()}"
                    agent.webCreator?.webView?.loadUrl(url, header)
                }
            } else {
                ToastUtils.showShort("请先安装微信")
            }
        }

        /**
         * 查询订单结果
         */
        @JavascriptInterface
        fun isPayOrderResult(result: String) {
            LogUtils.i("isPayOrderResult: $result")
            // Parsing runs on the UI thread so buildPublicParams can read the url. A missing
            // order_no key or a non-string value throws, and onFailure logs code -1. A null or
            // empty order_no just returns with no log.
            runOnUiThread {
                runCatching {
                    val json = JSONObject(result)
                    val orderNo = json.get("order_no") as String?
                    if (orderNo.isNullOrEmpty()) return@runOnUiThread
                    if (!orderNumberList.contains(orderNo)) {
                        orderNumberList.add(orderNo)
                        val params = buildPublicParams()
                        params["result"] = result
                        logViewModel.reportLog(
                            "pay_order_result",
                            0,
                            params
                        )
                        // The parsed object, not the raw string, is passed on for the order-state
                        // query.
                        shareViewModel.rotationQueryOrderState(json)
                    }
                }.onFailure {
                    val params = buildPublicParams()
                    params["result"] = result
                    logViewModel.reportLog(
                        "pay_order_result",
                        -1,
                        params
                    )
                }
            }
        }

        /**
         * 根据防沉迷与实名认证状态弹出认证弹窗，并返回防沉迷开启状态
         */
        @JavascriptInterface
        fun isTurnOnAntiAddiction(data: String): String {
            // Runs on the bridge thread and returns before any dialog shows. If anti-addiction
            // state is not 1 or real-name state is not 3, it answers "0". Otherwise a blank
            // idCardClient shows the authentication dialog and an empty birthday shows the
            // teenager dialog, both answering "". With both present, "isOpen" answers "1" and any
            // other data answers "".
            val userInfoData = AppDatabase.getInstance().userInfoDao.getUserInfo()
            if (shareViewModel.antiAddictionState.value == 1 && shareViewModel.realNameState.value == 3) {
                if (StringUtils.isSpace(userInfoData.idCardClient)) {
                    runOnUiThread {
                        (XPopup.Builder(this@CloudPayActivity)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .setPopupCallback(OnAuthenticationListener())
                            .isDestroyOnDismiss(true)
                            .asCustom(AuthenticationDialog(this@CloudPayActivity)) as AuthenticationDialog)
                            .show()
                    }
                } else {
                    if (userInfoData.birthday.isEmpty()) {
                        if (shareViewModel.antiAddictionState.value == 1) {
                            runOnUiThread {
                                (XPopup.Builder(this@CloudPayActivity)
                                    .dismissOnBackPressed(false)
                                    .dismissOnTouchOutside(false)
                                    .setPopupCallback(OnTeenagersListener())
                                    .isDestroyOnDismiss(true)
                                    .asCustom(AuthenticationDialog(this@CloudPayActivity)) as AuthenticationDialog)
                                    .show()
                            }
                            return ""
                        }
                    }

                    if (data == "isOpen") {
                        if (shareViewModel.antiAddictionState.value == 1) {
                            return "1"
                        } else if (shareViewModel.antiAddictionState.value == 2) {
                            return "0"
                        }
                    }
                }

                return ""
            }

            return "0"
        }

        /**
         * 显示未成年人消费保护提示弹窗
         */
        @JavascriptInterface
        fun minorConsumptionProtection(type: Int) {
            // The notice is a fragment dialog, so it is shown on the main thread with a fixed tag.
            handler.post {
                MinorConsumptionProtectionNoticeDialog(type).show(
                    supportFragmentManager,
                    "MinorConsumptionProtectionNoticeDialog"
                )
            }
        }


        /**
         * 查看会员特权页面
         */
        @JavascriptInterface
        fun toMemberPrivilegeActivity() {
            // The member page is opened with SOURCE_CODE_6 as its source.
            MemberPrivilegeActivity.start(this@CloudPayActivity, CloudPayActivity.SOURCE_CODE_6)
        }

        /**
         * 联系客服页面
         */
        @JavascriptInterface
        fun toContactUsActivity() {
            startActivity(Intent(this@CloudPayActivity, ContactUsActivity::class.java))
        }

        /**
         * 复制内容
         */
        @JavascriptInterface
        fun copyText(copyText: String) {
            // Called from the bridge thread; copies the text as given and confirms with a toast.
            ClipboardUtils.copyText(copyText)
            ToastUtils.showShort("复制成功")
        }

        /**
         * 获取打开页面的来源
         */
        @JavascriptInterface
        fun getFromSource(): Int {
            // Gives 0 when the extra is missing and -1 only when there is no intent.
            return intent?.getIntExtra(EXTRA_SOURCE, 0) ?: -1
        }

        /**
         * 获取用户信息
         */
        @JavascriptInterface
        fun getUserData(data: String): String {
            // "userid" comes from the cached user parcel, or "" if it is absent. "ad_position"
            // matches the position_id sent in buildPublicParams, and unknown keys give "".
            return when (data) {
                "userid" -> {
                    CacheDoubleStaticUtils.getParcelable("user_info_data", CacheKeys.userInfoCreator)?.userId ?: ""
                }

                "token" -> {
                    Config.getToken()
                }

                "ad_position" -> {
                    "100002"
                }

                else -> {
                    ""
                }
            }
        }

        /**
         * 记录埋点数据
         */
        @JavascriptInterface
        fun tellAndroidBuryData(resultCode: Int, tellAndroidBuryData: String) {
            // This two-argument form only writes the string to the log; nothing is reported.
            LogUtils.i("tellAndroidBuryData: $tellAndroidBuryData")
        }

        /**
         * 上报创建订单的埋点数据与商品数据
         */
        @Suppress("UNCHECKED_CAST")
        @JavascriptInterface
        fun tellAndroidBuryData(resultCode: Int, tellAndroidBuryData: String, productData: String) {
            // Releases the current order query first. Then the public params, product fields and
            // bury fields are merged in that order, so later keys win. resultCode 1 logs code 0
            // and any other value logs -1.
            LogUtils.i("tellAndroidBuryData: $tellAndroidBuryData productData: $productData")
            runOnUiThread {
                shareViewModel.queryOrderReleases()

                try {
                    val productDataMap = GsonUtils.fromJson(productData, HashMap::class.java) as HashMap<String, Any>
                    val tellAndroidBuryDataMap = GsonUtils.fromJson(tellAndroidBuryData, HashMap::class.java) as HashMap<String, Any>
                    val params = buildPublicParams()
                    params.putAll(params)
                    params.putAll(productDataMap)
                    params.putAll(tellAndroidBuryDataMap)
                    if (resultCode == 1) {
                        logViewModel.reportLog(
                            "ad_create_order",
                            0,
                            params
                        )
                    } else {
                        logViewModel.reportLog(
                            "ad_create_order",
                            -1,
                            params
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    logViewModel.reportLog(
                        "ad_create_order",
                        -2,
                        mapOf(
                            "tellAndroidBuryData" to tellAndroidBuryData,
                            "productData" to productData,
                        )
                    )
                }
            }
        }

        /**
         * Fills the authentication dialog with the stored phone, id and name as it is created,
         * passing "" for a null or empty id or name.
         */
        private inner class OnAuthenticationListener : SimpleCallback() {
            override fun onCreated(popupView: BasePopupView?) {
                super.onCreated(popupView)
                val userInfoData = AppDatabase.getInstance().userInfoDao.getUserInfo()
                (popupView as AuthenticationDialog).setSmartAuthenticationParameters(
                    userInfoData.phone,
                    if (userInfoData.idCardClient.isNullOrEmpty()) "" else userInfoData.idCardClient,
                    if (userInfoData.name.isNullOrEmpty()) "" else userInfoData.name
                )
            }
        }

        /**
         * Same prefill as OnAuthenticationListener, but it calls the dialog's teenager mode
         * through setTeenagersParameters.
         */
        private inner class OnTeenagersListener : SimpleCallback() {
            override fun onCreated(popupView: BasePopupView?) {
                super.onCreated(popupView)
                val userInfoData = AppDatabase.getInstance().userInfoDao.getUserInfo()
                (popupView as AuthenticationDialog).setTeenagersParameters(
                    userInfoData.phone,
                    if (userInfoData.idCardClient.isNullOrEmpty()) "" else userInfoData.idCardClient,
                    if (userInfoData.name.isNullOrEmpty()) "" else userInfoData.name
                )
            }
        }
    }

    /** 从云游戏内打开充值 (showFloat): the float over the screens comes back over the pay page */
    private fun checkCurrentIsCloudGameShowFloatView() {
        // Does nothing unless showFloat is true, so it depends on the value set in initView for
        // sources 3, 4 and 11.
        if (shareViewModel.showFloat.value == true) com.dravovel.mobileirdc.app.utils.FloatViewUtils.showFloatView()
    }
}
