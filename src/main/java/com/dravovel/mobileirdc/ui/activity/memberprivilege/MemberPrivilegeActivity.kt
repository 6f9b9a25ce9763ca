/*
 * Hosts a member-center web page inside an AgentWeb view and bridges it to native navigation,
 * payment and event logging. initWeb builds the view, loads the page and registers
 * AndroidInterface under the name "android", so page scripts can call its @JavascriptInterface
 * methods. Load timing flows from onPageStarted, onProgressChanged and onPageFinished into
 * onWebFinish, which logs one "ad_load" event per load. Order JSON sent by the page through
 * isPayOrderResult starts shareViewModel.rotationQueryOrderState, and the observer set up in
 * createObservable receives the polled outcome, records isPaySuccess and reports it.
 * closeCurrentPage reads the launch source to decide whether to set RESULT_CODE_PAY_SUCCESS before
 * finishing.
 */
package com.dravovel.mobileirdc.ui.activity.memberprivilege

import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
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
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.common.ConditionCommon
import com.dravovel.mobileirdc.data.common.UserConfig
import com.dravovel.mobileirdc.data.model.bean.BannerData
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.databinding.ActivityWebBinding
import com.dravovel.mobileirdc.event.rotationQueryOrderState
import com.dravovel.mobileirdc.ui.activity.EmptyViewModel
import com.dravovel.mobileirdc.ui.activity.web.BannerWebViewActivity
import com.dravovel.mobileirdc.ui.activity.web.PlayNightActivity
import com.dravovel.mobileirdc.ui.dialog.AuthenticationDialog
import com.dravovel.mobileirdc.ui.dialog.MinorConsumptionProtectionNoticeDialog
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import org.json.JSONObject

/**
 * The launch source extra is read in closeCurrentPage, getFromSource and the pay-success observer;
 * a missing extra reads as 0 in the first two and -1 in the last, so none of them matches a named
 * source.
 */
class MemberPrivilegeActivity : BaseActivity<EmptyViewModel, ActivityWebBinding>() {

    companion object {
        const val EXTRA_SOURCE = "source"

        /**
         * toCloudPay starts CloudPayActivity with REQUEST_CODE, and onActivityResult reloads the
         * member page only when that activity returns RESULT_CODE.
         */
        const val REQUEST_CODE = 10
        const val RESULT_CODE = 11

        //云Pay支付成功
        const val RESULT_CODE_PAY_SUCCESS = 12

        //未知来源
        const val EXTRA_SOURCE_FORM_UN_KNOW = -1

        //通知栏
        const val EXTRA_SOURCE_FORM_NOTIFY = 1

        //消息盒子
        const val EXTRA_SOURCE_FORM_NOTIFY_MESSAGE = 2

        //签到弹框
        const val EXTRA_SOURCE_FORM_SIGN_DIALOG = 3

        //游戏详情
        const val EXTRA_SOURCE_FORM_GAME_DETAIL = 4

        //任务中心
        const val EXTRA_SOURCE_FORM_TASK_CENTER = 5

        //云Pay
        const val EXTRA_SOURCE_FORM_CLOUD_PAY = 6

        //用户中心
        const val EXTRA_SOURCE_FORM_USER_CENTER = 7


        fun start(context: Context, source: Int) {
            context.startActivity(getIntent(context, source))
        }

        /**
         * Launches with plain startActivity, so no result is delivered back to the caller; only
         * the overloads taking requestCode get one.
         */
        fun startActivityForResult(activity: Activity, source: Int) {
            activity.startActivity(getIntent(activity, source))
        }

        fun startActivityForResult(activity: Activity, source: Int, requestCode: Int) {
            activity.startActivityForResult(getIntent(activity, source), requestCode)
        }

        fun startActivityForResult(fragment: Fragment, source: Int, requestCode: Int) {
            // The result is delivered to the fragment's onActivityResult, not to its host
            // activity's.
            fragment.startActivityForResult(getIntent(fragment.requireContext(), source), requestCode)
        }

        /** 需要登录: a guest is sent to the login screen instead. */
        fun startUseLogin(context: Context, source: Int) {
            // An empty token from Config.getToken() is treated as not logged in; LoginActivity is
            // started by class name, so renaming it breaks this only at runtime.
            if (Config.getToken().isEmpty()) context.startActivity(Intent().setClassName(context, LOGIN_ACTIVITY)) else start(context, source)
        }

        /**
         * Both targets are referenced by string rather than by class, so the compiler cannot check
         * that they exist.
         */
        private const val LOGIN_ACTIVITY = "com.dravovel.mobileirdc.ui.activity.login.LoginActivity"
        private const val CLOUD_PAY_ACTIVITY = "com.dravovel.mobileirdc.ui.activity.web.CloudPayActivity"

        fun getIntent(context: Context, source: Int): Intent {
            val intent = Intent(context, MemberPrivilegeActivity::class.java)
            intent.putExtra(EXTRA_SOURCE, source)
            return intent
        }

    }

    /**
     * Becomes true when the chrome client reports progress 100 and is reset in onPageStarted;
     * together with pageFinishTime it lets onWebFinish run whichever of progress 100 or
     * onPageFinished comes last.
     */
    private var progressIsFinish = false

    /**
     * Stays true until the first onWebFinish, and every getPublicParamsMap result carries it, so
     * events logged before the first page finishes report is_first_load = true.
     */
    private var isFirstLoad = true

    /**
     * Guards onWebFinish so that one page load logs "ad_load" only once, even though both the
     * progress callback and onPageFinished can call it.
     */
    private var currentLoadIsFinish = false

    /**
     * Null until initWeb runs from initView; other code reaches it with safe calls.
     */
    private var mAgentWeb: AgentWeb? = null

    /** 当前页面开始加载时间 */
    private var pageStartedTime = 0L

    /** 当前页面加载完成时间 */
    private var pageFinishTime = 0L

    /** 当前页面加载是否有错误 */
    private var onReceivedHttpError = false

    /** 判断是否支付成功 */
    private var isPaySuccess = false

    override fun layoutId(): Int {
        return R.layout.activity_web
    }

    /**
     * initWeb appends "?userType=2" for VIP users and "?userType=1" otherwise; because the address
     * ends in a hash route, that query lands inside the fragment the page's router reads.
     * onActivityResult reloads this address without the parameter.
     */
    private val url = "https://h5.vendor.example/h5Android/index.html#/vipCenter"

    private fun toPlayNightActivity() {
        startActivity(Intent(this@MemberPrivilegeActivity, PlayNightActivity::class.java))
    }

    private fun closeCurrentPage() {
        // A missing extra gives 0 and a null intent gives -1; both fall to the else branch.
        // Example: source 6 after a successful poll sets result 12, then finishes.
        when (intent?.getIntExtra(EXTRA_SOURCE, 0) ?: -1) {
            EXTRA_SOURCE_FORM_CLOUD_PAY, EXTRA_SOURCE_FORM_USER_CENTER -> {
                //从云Pay 或者是 用户中心启动的在后台支付，所以支付成功之后需要关闭当前页面 回调给云Pay
                if (isPaySuccess) {
                    setResult(RESULT_CODE_PAY_SUCCESS)
                }
                finish()
            }
            else -> {
                finish()
            }
        }
    }

    inner class AndroidInterface(private val context: Context, private val agent: AgentWeb) {

        /**
         * Order numbers already handled by isPayOrderResult; it is touched only inside
         * runOnUiThread blocks and lives as long as this bridge object, so a repeated callback for
         * the same order starts no second poll.
         */
        private val orderNumberList = arrayListOf<String>()

        @JavascriptInterface
        fun toOtherPage(url: String, title: String, id: Int) {
            // Strings that URLUtil does not accept as URLs are dropped with no feedback to the
            // page.
            if (!URLUtil.isValidUrl(url)) {
                return
            }
            val bannerData = BannerData(System.currentTimeMillis().toString(), id, url, title, "", 0, 1)
            // An exact title match opens PlayNightActivity; any other title opens
            // BannerWebViewActivity with the built BannerData.
            if ("VIP夜间畅玩特权" == title) {
                toPlayNightActivity()
            } else {
                toBannerWebView(bannerData)
            }
        }

        @JavascriptInterface
        fun toPay() {
            // Started without a request code, unlike toCloudPay, so returning from this launch
            // does not trigger the page reload in onActivityResult.
            val intent = Intent().setClassName(context, CLOUD_PAY_ACTIVITY)
            intent.putExtra(EXTRA_SOURCE, EXTRA_SOURCE_FORM_CLOUD_PAY)
            context.startActivity(intent)
        }

        @JavascriptInterface
        fun back() {
            closeCurrentPage()
        }

        @JavascriptInterface
        fun toCloudPay() {
            // Started for result so that a RESULT_CODE return reloads the member page in
            // onActivityResult.
            val intent = Intent().setClassName(this@MemberPrivilegeActivity, CLOUD_PAY_ACTIVITY)
            //标志这是从会员中心点击跳过来的
            intent.putExtra(EXTRA_SOURCE, EXTRA_SOURCE_FORM_CLOUD_PAY)
            startActivityForResult(intent, REQUEST_CODE)
        }

        /**获取本地定制信息 */
        @JavascriptInterface
        fun getUserData(data: String): String {
            // Answers a fixed set of keys and returns "" for any other key. Asking for
            // "statusBarHeight" also removes the native toolbar as a side effect, and "userid"
            // falls back to "" when no cached UserInfoData is found.
            when (data) {
                "token" -> return Config.getToken()
                "statusBarHeight" -> {
                    removeToolBar()
                    return ImmersionBar.getStatusBarHeight(this@MemberPrivilegeActivity).toString()
                }
                "ad_position" -> return "100001"
                "userid" -> return (CacheDoubleStaticUtils.getParcelable("user_info_data", CacheKeys.getUserInfoCreator()) as UserInfoData?)?.userId ?: ""
            }
            return ""
        }

        @JavascriptInterface
        fun aliPay(payInfo: String) {
            // PayTask.payInterceptorWithUrl takes the payment URL and calls back with a result
            // whose returnUrl is used; an empty returnUrl leaves the page unchanged, and the
            // reload is posted to the main handler because the web view must be driven from the
            // main thread.
            PayTask(this@MemberPrivilegeActivity).payInterceptorWithUrl(payInfo, true) {
                //判断是否为支付链接
                val returnUrl = it.returnUrl
                if (returnUrl.isNotEmpty()) {
                    ThreadUtils.getMainHandler().post {
                        // The token comes from SPStaticUtils "token" rather than
                        // Config.getToken(); for example, "R?a=1" becomes
                        // "R?a=1&token=T&source=1&isPay=1".
                        val webUrl = "$returnUrl&token=${SPStaticUtils.getString("token")}&source=1&isPay=1"
                        val webView = agent.webCreator?.webView
                            ?.apply {
                                loadUrl(webUrl)
                                //track 无痕埋点的函数
                                JSHookAop.loadUrl(this, webUrl)
                            }
                    }
                }
            }
        }

        @JavascriptInterface
        fun weiXinPay(payInfo: String) {
            // The Referer header travels with this one loadUrl call and the tracking call below,
            // not with later page requests.
            val extraHeaders: MutableMap<String, String> = HashMap()
            extraHeaders["Referer"] = "http://vendor.example"
            // When CloudPcUtils.isWeixinAvilible() is false, only a toast is shown and nothing is
            // loaded.
            if (CloudPcUtils.isWeixinAvilible()) {
                ThreadUtils.getMainHandler().post {
                    val url = "$payInfo&token=${Config.getToken()}"
                    val webView = agent.webCreator?.webView
                        ?.apply {
                            loadUrl(url, extraHeaders)
                            //track 无痕埋点的函数
                            JSHookAop.loadUrl(this, url, extraHeaders)
                        }
                }
            } else {
                ToastUtils.showShort("请先安装微信")
            }
        }

        @JavascriptInterface
        fun payResult(data: Int) {
            // Only the value 1 counts as success; every other value, including 0, shows the
            // failure toast and skips the user-info refresh.
            if (data == 1) {
                ToastUtils.showShort(R.string.pay_success)
                //刷新用户信息
                shareViewModel.refreshUserInfo()
            } else {
                ToastUtils.showShort(R.string.pay_failure)
            }
        }

        @JavascriptInterface
        fun getFromSource(): Int {
            // Returns 0 when the extra is absent and -1 only when the intent itself is null.
            return intent?.getIntExtra(EXTRA_SOURCE, 0) ?: -1
        }

        /**
         * 显示未成年人消费保护提示弹框
         */
        @JavascriptInterface
        fun minorConsumptionProtection(data: Int) {
            // The dialog is shown through supportFragmentManager, which must happen on the main
            // thread, hence the post from the bridge thread.
            runOnUiThread {
                val protectionNoticeDialog = MinorConsumptionProtectionNoticeDialog(data)
                protectionNoticeDialog.show(supportFragmentManager, "MinorConsumptionProtectionNoticeDialog")
            }
        }

        @JavascriptInterface
        fun isPayOrderResult(result: String) {
            LogUtils.i("isPayOrderResult: $result")
            this@MemberPrivilegeActivity.runOnUiThread {
                try {
                    val jsonObject = JSONObject(result)
                    // A missing key throws JSONException and a non-string value throws
                    // ClassCastException; both land in the catch below, which logs status -1 and
                    // starts no poll.
                    val orderNumber = jsonObject.get("order_no") as String?
                    if (orderNumber.isNullOrEmpty() || orderNumberList.contains(orderNumber)) {
                        //重复提交
                    } else {
                        orderNumberList.add(orderNumber)
                        val map = getPublicParamsMap().apply {
                            put("result", result)
                        }
                        // Status 0 marks an accepted order; polling then reports its outcome to
                        // the observer registered in createObservable.
                        logViewModel.logEvent("pay_order_result", 0, map)
                        //查询支付结果
                        shareViewModel.rotationQueryOrderState(jsonObject)
                    }
                } catch (e: Throwable) {
                    // Reached for malformed JSON or a bad order_no; the raw result string is still
                    // logged so the failed payload can be inspected.
                    val map = getPublicParamsMap().apply {
                        put("result", result)
                    }
                    logViewModel.logEvent("pay_order_result", -1, map)
                }
            }
        }

        /**
         * 防沉迷 二次弹框
         */
        @JavascriptInterface
        fun isTurnOnAntiAddiction(data: String): String {
            // Returns "0" unless the switch is 1 and the level is 3. In that case a blank
            // idCardClient (StringUtils.isSpace counts null or whitespace) or an empty birthday
            // shows AuthenticationDialog and returns "". Example: switch 1, level 3, both fields
            // set and data "isOpen" returns "1"; any other data returns "".
            val userInfoData = AppDatabase.getInstance().userInfoDao.getUserInfo()
            if (shareViewModel.antiAddictionSwitch().value == 1 && shareViewModel.antiAddictionLevel().value == 3) {
                if (StringUtils.isSpace(userInfoData.idCardClient)) {
                    (XPopup.Builder(this@MemberPrivilegeActivity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .setPopupCallback(object : SimpleCallback() {})
                        .isDestroyOnDismiss(true)
                        .asCustom(AuthenticationDialog(this@MemberPrivilegeActivity)) as AuthenticationDialog)
                        .show()
                } else if (userInfoData.birthday.isEmpty() && shareViewModel.antiAddictionSwitch().value == 1) {
                    (XPopup.Builder(this@MemberPrivilegeActivity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .setPopupCallback(object : SimpleCallback() {})
                        .isDestroyOnDismiss(true)
                        .asCustom(AuthenticationDialog(this@MemberPrivilegeActivity)) as AuthenticationDialog)
                        .show()
                } else {
                    if (data == "isOpen") {
                        if (shareViewModel.antiAddictionSwitch().value == 1) {
                            return "1"
                        }
                        if (shareViewModel.antiAddictionSwitch().value == 2) {
                            return "0"
                        }
                    }
                }
                return ""
            }
            return "0"
        }

        /**
         * 用于传输下单埋点数据
         */
        @JavascriptInterface
        fun tellAndroidBuryData(code: Int, tellAndroidBuryData: String, productData: String) {
            // Pay state is cleared before the new order event is logged. The maps are merged in
            // order of public params, productData, then tellAndroidBuryData, so a later key
            // overwrites an earlier one. Gson reads JSON numbers in these untyped maps as Double.
            this@MemberPrivilegeActivity.runOnUiThread {
                shareViewModel.clearPayState()
                try {
                    val hashMap = GsonUtils.fromJson(productData, HashMap::class.java) as HashMap<String, Any>
                    val tellAndroidBuryDataMap = GsonUtils.fromJson(tellAndroidBuryData, HashMap::class.java) as HashMap<String, Any>
                    val map = getPublicParamsMap().apply {
                        putAll(this)
                        putAll(hashMap)
                        putAll(tellAndroidBuryDataMap)
                    }
                    // Status 0 when code is 1, -1 for any other code; a parse failure logs -2
                    // below with the two raw strings instead of the public params.
                    if (code == 1) {
                        logViewModel.logEvent("ad_create_order", 0, map)
                    } else {
                        logViewModel.logEvent("ad_create_order", -1, map)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    logViewModel.logEvent("ad_create_order", -2, mapOf("tellAndroidBuryData" to tellAndroidBuryData, "productData" to productData))
                }
            }
        }
    }

    private fun createObservable() {
        // The observer is bound to this activity's lifecycle, so results are delivered only while
        // it is at least started and the observer is dropped on destroy.
        shareViewModel.rotationResultLiveData.observe(this) { result ->
            LogUtils.i("queryOrderIsPaySuccess: $result")
            val isPaySuccess = result.getBoolean("isPaySuccess")
            //只要任意一次支付成功，就将变量赋值为true，用户关闭页面时回调 RESULT_CODE_PAY_SUCCESS 给云Pay，通知云Pay 支付成功
            if (this@MemberPrivilegeActivity.isPaySuccess.not() && isPaySuccess) {
                this@MemberPrivilegeActivity.isPaySuccess = true
            }
            val map = getPublicParamsMap().apply {
                putAll(GsonUtils.fromJson(result.toString(), HashMap::class.java) as Map<out String, Any>)
            }
            logViewModel.logEvent("pay_result_web", if (isPaySuccess) 1 else -1, map)
            if (isPaySuccess) {
                val productPrice = result.getString("product_price")
                // The price string is converted to hundredths; for example, "6.5" gives 650.
                val sku = (productPrice.toDouble() * 100).toInt()
                val productName = result.getString("product_name") ?: ""
                val productId = result.getInt("id").toString()
                // With ChannelSdk enabled only the converted amount is reported; otherwise the
                // full result, including a first-pay flag from
                // ConditionCommon.checkUserAlreadyPay, goes to reportPayResult.
                if (ChannelSdk.getInstance().isEnabled) {
                    shareViewModel.reportPayAmount(sku)
                } else {
                    val userInfoData = AppDatabase.getInstance().userInfoDao.getUserInfo()
                    val outUserId = userInfoData.userId
                    val isFirstPay = ConditionCommon.checkUserAlreadyPay(userInfoData)
                    ChannelSdk.getInstance().reportPayResult("cloudpay", productName, productId, "unknow", productPrice.toDouble(), true, outUserId, isFirstPay)
                }
                ToastUtils.showShort(R.string.pay_success)
                shareViewModel.refreshUserInfo()
                // Only a user-center launch closes the page automatically; because isPaySuccess
                // was set above, closeCurrentPage then sets RESULT_CODE_PAY_SUCCESS.
                if (intent?.getIntExtra(EXTRA_SOURCE, -1) == EXTRA_SOURCE_FORM_USER_CENTER) {
                    closeCurrentPage()
                }
            } else {
                ToastUtils.showShort(R.string.pay_failure)
            }
        }
    }

    /**
     * Builds a new map on each call, so callers can add keys freely; url is the web view's current
     * address, or "" before the view exists.
     */
    private fun getPublicParamsMap(): HashMap<String, Any> =
        hashMapOf(
            "position_id" to 100001,
            "url" to (mAgentWeb?.webCreator?.webView?.url ?: ""),
            "is_first_load" to isFirstLoad,
        )

    /**
     * initWeb runs before createObservable, so mAgentWeb already exists when the first polled
     * result arrives and reads the page URL.
     */
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).apply {
            transparentStatusBar()
            init()
        }
        setTitle("会员中心")
        mBinding.toolbar.visibility = View.GONE
        initWeb()
        createObservable()
    }

    private fun initWeb() {
        // -1 in both LayoutParams arguments is MATCH_PARENT, so the web view fills rootLayout; the
        // progress indicator is 3 in height.
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(mBinding.rootLayout, LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator(ContextCompat.getColor(this, android.R.color.holo_blue_light), 3)
            .interceptUnkownUrl()
            .setWebChromeClient(object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    if (!progressIsFinish) {
                        progressIsFinish =
                            kotlin.run { return@run newProgress == 100 }
                        // pageFinishTime above 0 means onPageFinished already ran for this load,
                        // so progress 100 is the later event and must trigger onWebFinish itself.
                        if (progressIsFinish && pageFinishTime > 0) {
                            onWebFinish()
                        }
                    }
                }
            })
            .setWebViewClient(object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    pageFinishTime = System.currentTimeMillis()
                    if (progressIsFinish) {
                        onWebFinish()
                    }
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    pageStartedTime = System.currentTimeMillis()
                    // Resetting all four values on each start makes timing and the once-per-load
                    // guard apply to the new page rather than the previous one.
                    pageFinishTime = 0
                    progressIsFinish = false
                    currentLoadIsFinish = false
                }

                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    super.onReceivedError(view, request, error)
                    onReceivedHttpError = true
                }

                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                    // 证书校验失败时不继续加载
                    handler?.cancel()
                }
            })
            .createAgentWeb()
            .ready()
            .go("$url?userType=${if (UserConfig.isVip) 2 else 1}")
        // The !! holds because mAgentWeb was assigned just above; page scripts reach the bridge as
        // window.android, for example window.android.toPay().
        mAgentWeb?.jsInterfaceHolder?.addJavaObject("android", AndroidInterface(this, mAgentWeb!!))

        val webView = mAgentWeb?.webCreator?.webView
        webView?.overScrollMode = View.OVER_SCROLL_NEVER
        val webSettings = mAgentWeb?.agentWebSettings?.webSettings
        webSettings?.setUseWideViewPort(true)
    }

    /**
     * page_load_time is the gap in milliseconds between onPageStarted and onPageFinished; a start
     * at 1000 and a finish at 1850 logs 850.
     */
    private fun onWebFinish() {
        if (currentLoadIsFinish.not()) {
            currentLoadIsFinish = true
            val map = getPublicParamsMap().apply {
                put("onReceivedHttpError", onReceivedHttpError)
                put("page_load_time", (pageFinishTime - pageStartedTime))
            }
            logViewModel.logEvent("ad_load", 0, map)
            isFirstLoad = false
        }
    }

    /**
     * 用于移除页面中的原生 ToolBar
     */
    private fun removeToolBar() {
        // When no toolbar with that id is found in rootLayout, nothing changes; the removal itself
        // is posted to the main handler because getUserData calls this from the bridge thread.
        val findViewById = mBinding.rootLayout.findViewById<Toolbar>(com.jalvirel.game.R.id.toolbar)
        if (findViewById != null) {
            val current = this@MemberPrivilegeActivity
            ThreadUtils.getMainHandler().post {
                ImmersionBar.with(current).apply {
                    transparentStatusBar()
                    init()
                }
                mBinding.rootLayout.removeView(mBinding.toolbar)
            }
        }
    }

    /** 跳转到轮播图的WebView页面 */
    private fun toBannerWebView(bannerData: BannerData) {
        val intent = Intent(this, BannerWebViewActivity::class.java)
        intent.putExtra("banner_data", bannerData)
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request or result code, including RESULT_CODE_PAY_SUCCESS, leaves the page as
        // it is.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            val webView = mAgentWeb?.webCreator?.webView
            if (webView != null) {
                webView.loadUrl(url)
                //track 无痕埋点的函数
                JSHookAop.loadUrl(webView, url)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The web cache is cleared and the web view lifecycle is ended only after super.onDestroy
        // has run.
        mAgentWeb?.apply {
            clearWebCache()
            webLifeCycle.onDestroy()
        }
        // Clearing pay state here keeps a later instance from seeing a stale pay result from this
        // page.
        shareViewModel.clearPayState()
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is always consumed here, so it never steps back through web history; it
        // goes through closeCurrentPage, which can set the pay-success result.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeCurrentPage()
            true
        } else {
            super.onKeyUp(keyCode, event)
        }
    }

    override fun onPause() {
        super.onPause()
        // Forwarded so the web view pauses along with the activity; onResume below mirrors it.
        mAgentWeb?.webLifeCycle?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mAgentWeb?.webLifeCycle?.onResume()
    }
}
