/*
 * Shows a pay web page inside a dialog sized to part of the screen, loads it through AgentWeb and
 * registers an "android" JavaScript bridge that the page calls to start payments, report analytics
 * events, read user data and close the dialog. Bridge methods are called on the WebView's own
 * thread, so most of them post their work to the fragment's handler before touching views,
 * listeners or view models. When the page reports an order number, it is passed to AppViewModel's
 * order-state polling, and the result comes back through rotationResultLiveData, which
 * createObserver routes to onQueryOrderResult. Page-load timing fields are reset on each page
 * start and merged by onWebFinish into one "ad_load" event per load.
 */
package com.dravovel.mobileirdc.ui.dialog

import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import android.app.Activity
import android.content.DialogInterface
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Handler
import android.os.Message
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.channel.sdk.ChannelSdk
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.CloudPcUtils
import com.dravovel.mobileirdc.data.common.ChannelManager
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.common.ConditionCommon
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.databinding.DialogPayWebHorizontalBinding
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.event.rotationQueryOrderState
import com.dravovel.mobileirdc.ext.eventbus.EventBusManager
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.dravovel.mobileirdc.ui.activity.EmptyViewModel
import com.dravovel.mobileirdc.ui.activity.memberprivilege.AuthenticationDismissCallbackFirst
import com.dravovel.mobileirdc.ui.activity.memberprivilege.AuthenticationDismissCallbackSecond
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.lxj.xpopup.XPopup
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import org.json.JSONObject

class PayWebHorizontalDialogFragment :
    BaseVmDialog<EmptyViewModel, DialogPayWebHorizontalBinding>() {
    companion object {
        val TAG = PayWebHorizontalDialogFragment::class.java.simpleName

        fun newInstance(payEntranceAppBean: PayEntranceAppBean): PayWebHorizontalDialogFragment {
            val token = Config.getToken()
            val userInfoDao = AppDatabase.instance.userInfoDao
            val userInfo = userInfoDao.getUserInfo()
            val userId = userInfo.userId
            val userType = userInfo.userType
            val url = payEntranceAppBean.payUrl
            val activeId = payEntranceAppBean.activeId
            val payName = payEntranceAppBean.payName
            val channelId = ChannelManager.getChannel()
            val postion = payEntranceAppBean.position
            val adId = payEntranceAppBean.id
            return PayWebHorizontalDialogFragment().apply {
                arguments = bundleOf(
                    "extra_url" to "${url}&userid=${userId}&user_type=${userType}&id=${activeId}&title=${payName}&channel_id=${channelId}&position=$postion&adId=$adId",
                    "PAY_ENTRANCE_APP_DATA" to payEntranceAppBean
                )
            }
        }

        /** The pay page at [url] as it is, with no pay entrance behind it (the mod and modifier pages). */
        fun newInstance(url: String): PayWebHorizontalDialogFragment =
            PayWebHorizontalDialogFragment().apply { arguments = bundleOf("extra_url" to url) }

        fun tag(): String = TAG
    }

    private lateinit var mAgentWeb: AgentWeb
    /**
     * Guards onWebFinish so each page load logs "ad_load" once, even though both load callbacks
     * can trigger it.
     */
    private var currentLoadIsFinish = false // 当前的界面是否加载完成
    /**
     * Set in onPageStarted; page_load_time is pageFinishTime minus this value.
     */
    private var pageStartedTime = 0L // webView 开始加载的时间
    /**
     * Zero means the current page has not finished; onProgressChanged checks for a value above
     * zero before calling onWebFinish.
     */
    private var pageFinishTime = 0L // webView 加载完成时间
    /**
     * Set on any load error and never cleared, so every later "ad_load" event also reports true
     * once any load has failed.
     */
    private var onReceivedHttpError = false //网页加载出错
    private var progressIsFinish = false //进度是否完成
    /**
     * When non-null, getPublicParamsMap uses it in place of the bean from the arguments.
     */
    private var anotherData: PayEntranceAppBean? = null //其他地方带入的数据
    private var payWebBottomDialogListener: PayWebDialogListener? = null
    /**
     * Set by the page through tellYourProduct1 or tellYourProduct2 and passed to onPaySuccess.
     */
    private var currentProductType = ProductType.UNKNOW//当前点击的product类型
    /**
     * True only for the first "ad_load" event of this dialog.
     */
    private var isFirstLoad = true

    /**
     * Built without an explicit Looper, so it uses the looper of the thread that constructs the
     * fragment; bridge methods post to it so their work does not run on the WebView bridge thread.
     */
    private val handler = Handler(Handler.Callback { handleMessage(it) })
    override fun getDialogBackground(): Int {
        return R.color.transparent
    }

    private val orderNumberList = arrayListOf<String>()
    override fun onBindLayout(): Int {
        return R.layout.dialog_pay_web_horizontal
    }

    /**
     * Merges every field of the order JSON into the public parameters, so order fields with the
     * same key replace them, and logs "pay_result_web" as 1 or -1. A missing "isPaySuccess",
     * "product_price" or "id" key throws JSONException, which is not caught here.
     */
    private fun onQueryOrderResult(orderResult: JSONObject) {
        //返回是否支付成功
        LogUtils.i("queryOrderIsPaySuccess: $orderResult")
        val isPaySuccess = orderResult.getBoolean("isPaySuccess")
        val publicParamsMap = getPublicParamsMap()
        publicParamsMap.putAll(
            GsonUtils.fromJson(
                orderResult.toString(),
                HashMap::class.java
            ) as Map<String, Any>
        )
        logViewModel.trackEvent("pay_result_web", if (isPaySuccess) 1 else -1, publicParamsMap)
        if (isPaySuccess) {
            // The price arrives as a string; for example "12.50" becomes 12.5, reported below as
            // 1250 through (price * 100).toInt().
            val price = orderResult.getString("product_price").toDouble()
            val productName = orderResult.getString("product_name") ?: ""
            val productId = orderResult.getInt("id").toString()
            // Which report is sent depends on isEnabled: when it is true the amount goes through
            // AppViewModel; otherwise reportPayResult is called directly with the user and whether
            // they had already paid.
            if (ChannelSdk.getInstance().isEnabled) {
                appViewModel.reportPayAmount((price * 100).toInt())
            } else {
                val userInfo = AppDatabase.instance.userInfoDao.getUserInfo()
                ChannelSdk.getInstance().reportPayResult(
                    "cloudpay", productName, productId,
                    "unknow", price, true, userInfo.userId,
                    ConditionCommon.checkUserAlreadyPay(userInfo)
                )
            }
            // The listener is called before dismiss() because onDismiss sets it to null.
            payWebBottomDialogListener?.onPaySuccess(currentProductType)
            dismiss()
            ToastUtils.showShort(R.string.pay_success)
            //刷新当前预览状态
            EventBusManager.postBoolean("refresh_lock_view")
        } else {
            ToastUtils.showShort(R.string.pay_failure)
        }
    }

    /**
     * Both view models come from the application-wide provider and are shared beyond this dialog.
     * First access calls requireActivity, so it must happen while the fragment is attached, and it
     * throws if the Application is not a BaseApp.
     */
    private val appViewModel: AppViewModel by lazy {
        val app = requireActivity().application as? BaseApp
            ?: throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
        app.getAppViewModelProvider().get(AppViewModel::class.java)
    }
    private val logViewModel: LogViewModel by lazy {
        val app = requireActivity().application as? BaseApp
            ?: throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
        app.getAppViewModelProvider().get(LogViewModel::class.java)
    }

    /**
     * Observed with viewLifecycleOwner, so results stop arriving once the view is destroyed.
     * LiveData hands its latest value to a new observer, so a result already held by the shared
     * view model is handled when the view is created.
     */
    override fun createObserver() {
        appViewModel.rotationResultLiveData.observe(viewLifecycleOwner) {
            onQueryOrderResult(it)
        }
    }

    override fun initView() {
        // The web container is 40% of the screen width by 74% of its height; for example a
        // 2400×1080 screen gives 960×799 (1080 × 0.74 = 799.2, truncated). The cast throws if the
        // context is not an Activity.
        val context = context as Activity
        val screenWidth = (ScreenUtils.getScreenWidth() * 0.4).toInt()
        val screenHeight = (ScreenUtils.getScreenHeight() * 0.74).toInt()
        mAgentWeb = AgentWeb.with(context)
            .setAgentWebParent(binding.dialogRootLayout, LinearLayout.LayoutParams(screenWidth, screenHeight))
            .useDefaultIndicator()
            .interceptUnkownUrl()
            .setWebChromeClient(object : WebChromeClient() {
                // Progress reaching 100 and onPageFinished can arrive in either order; onWebFinish
                // runs when the later of the two arrives. Once progressIsFinish is true it stays
                // true until the next onPageStarted.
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
                // pageFinishTime also serves as the "finished" flag that onProgressChanged checks.
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    pageFinishTime = System.currentTimeMillis()
                    if (progressIsFinish) {
                        onWebFinish()
                    }
                }

                // Resets the per-load state, so each navigation, including the loads started by
                // aliPay and weiXinPay, produces its own "ad_load" event.
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    pageStartedTime = System.currentTimeMillis()
                    pageFinishTime = 0L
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

                // super is not called; cancelling stops the page that has the certificate error
                // from loading.
                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?
                ) {
                    // 证书校验失败时不继续加载
                    handler?.cancel()
                }
            })
            .createAgentWeb()
            .ready()
            .go(arguments?.getString("extra_url"))
        // Exposes AndroidInterface to page scripts under the name "android"; it must be registered
        // before the page calls any bridge method.
        mAgentWeb.jsInterfaceHolder?.addJavaObject("android", AndroidInterface())
        with(mAgentWeb.webCreator?.webView) {
            this?.apply { overScrollMode = View.OVER_SCROLL_NEVER }
        }
        // Makes the WebView honour the page's viewport meta tag instead of the default width.
        mAgentWeb.agentWebSettings?.webSettings?.let {
            it.useWideViewPort = true
        }
    }

    // inner 这个关键字讲这个内部类变成外部实例的引用，拥有了上下文和属性
    inner class AndroidInterface {

        /**
         * Clears the pay state, then merges three maps in order (public parameters, product data,
         * page data), so later maps replace earlier keys. resultCode 1 logs "ad_create_order" as 0
         * and any other code as -1. If either JSON string fails to parse, the raw strings are
         * logged as -2.
         */
        @JavascriptInterface
        fun tellAndroidBuryData(
            resultCode: Int,
            tellAndroidBuryData: String,
            productData: String
        ) {
            LogUtils.i("tellAndroidBuryData resultCode: $resultCode tellAndroidBuryData: $tellAndroidBuryData productData: $productData")
            handler.post {
                appViewModel.clearPayState()
                try {
                    val productDataMap = GsonUtils.fromJson(
                        productData,
                        HashMap::class.java
                    ) as HashMap<String, Any>
                    val tellAndroidBuryDataMap = GsonUtils.fromJson(
                        tellAndroidBuryData,
                        HashMap::class.java
                    ) as HashMap<String, Any>
                    val publicParamsMap = getPublicParamsMap()
                    val map = HashMap<String, Any>()
                    map += publicParamsMap
                    map += productDataMap
                    map += tellAndroidBuryDataMap
                    if (resultCode == 1) {
                        logViewModel.trackEvent("ad_create_order", 0, map)
                    } else {
                        logViewModel.trackEvent("ad_create_order", -1, map)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    logViewModel.trackEvent(
                        "ad_create_order", -2,
                        hashMapOf(
                            "tellAndroidBuryData" to tellAndroidBuryData,
                            "productData" to productData
                        )
                    )

                }
            }
        }

        /**
         * Only 1 has an effect: it confirms through the listener and closes the dialog; other
         * values are ignored.
         */
        @JavascriptInterface
        fun tellYourCard(i: Int) {
            when (i) {
                1 -> {
                    handler.post {
                        payWebBottomDialogListener?.onConfirm()
                        dismiss()
                    }
                }
            }
        }

        /**
         * Starts the payment SDK's PayTask with the page's order string. If the SDK returns a
         * non-empty returnUrl, that URL is loaded in the WebView with the token from SPStaticUtils
         * and source and isPay flags, so the page can show the outcome. The load is posted to the
         * handler because the callback thread is not the one that owns the WebView. Reading
         * context as Activity throws if the fragment is detached.
         */
        @JavascriptInterface
        fun aliPay(payInfo: String) {
            val activity = context as Activity
            val task = PayTask(activity)
            task.payInterceptorWithUrl(
                payInfo,
                true
            ) { result ->
                val returnUrl = result.returnUrl
                if (returnUrl.isNotEmpty()) {
                    handler.post {
                        val newURL =
                            "$returnUrl&token=${SPStaticUtils.getString("token")}&source=1&isPay=1"
                        mAgentWeb.webCreator?.webView?.apply {
                            this.loadUrl(newURL)
                            JSHookAop.loadUrl(this, newURL)
                        }
                    }
                }
            }
        }

        /**
         * The click event is logged on the bridge thread. The back callback and dismiss() are
         * posted to the handler.
         */
        @JavascriptInterface
        fun back() {
            logViewModel.trackEvent("ad_click", 1, getPublicParamsMap())
            handler.post {
                payWebBottomDialogListener?.onBackClick()
                dismiss()
            }
        }

        /**
         * Returns synchronously to the page script and reads the database on the bridge thread.
         * "ad_position" gives "-1" for a dialog built only from a URL, and any unknown key gives
         * an empty string.
         */
        @JavascriptInterface
        fun getUserData(data: String): String {
            when (data) {
                "token" -> return Config.getToken()
                "userid" -> return AppDatabase.instance.userInfoDao.getUserInfo().userId
                "ad_position" -> return (arguments?.getParcelable<PayEntranceAppBean>("PAY_ENTRANCE_APP_DATA")?.position
                    ?: -1).toString()
            }
            return "";
        }


        /**
         * Forwards an event built by the page. Malformed JSON is dropped without logging anything.
         */
        @JavascriptInterface
        fun sendLog(act: String, i: Int, logJson: String) {
            try {
                val map = GsonUtils.fromJson(logJson, HashMap::class.java) as HashMap<String, Any>
                logViewModel.trackEvent(act, i, map)
            } catch (e: Throwable) {
            }
        }


        @JavascriptInterface
        fun tellYourProduct1() {
            currentProductType = ProductType.VIP
            LogUtils.i("tellYourProduct1")
        }

        @JavascriptInterface
        fun tellYourProduct2() {
            currentProductType = ProductType.SVIP
            LogUtils.i("tellYourProduct2")
        }

        /**
         * Appends the token with "&", so payInfo must already contain a query string, and loads it
         * with a Referer header. If CloudPcUtils.isWeixinAvilible() returns false, only a toast is
         * shown.
         */
        @JavascriptInterface
        fun weiXinPay(payInfo: String) {
            val extraHeaders = HashMap<String, String>()
            extraHeaders["Referer"] = "http://pay.example"

            if (CloudPcUtils.isWeixinAvilible()) {
                handler.post {
                    val newURL = "$payInfo&token=${Config.getToken()}"
                    mAgentWeb.webCreator?.webView?.apply {
                        this.loadUrl(newURL, extraHeaders)
                        JSHookAop.loadUrl(this, newURL, extraHeaders)
                    }
                }
            } else {
                ToastUtils.showShort("请先安装微信")
            }
        }

        /**
         * A missing "order_no" key or bad JSON makes get or JSONObject throw, and that is logged
         * as -1. An empty order number is ignored. The first report of each new number logs 0 and
         * starts order polling, and repeats of that number are skipped through the inner class's
         * own list.
         */
        @JavascriptInterface
        fun isPayOrderResult(result: String) {
            LogUtils.i("isPayOrderResult: $result")
            handler.post {
                try {
                    val jsonObject = JSONObject(result)
                    val orderNumber = jsonObject.get("order_no") as String?
                    if (!orderNumber.isNullOrEmpty() && !orderNumberList.contains(orderNumber)) {
                        orderNumberList.add(orderNumber)
                        val publicParamsMap = getPublicParamsMap()
                        publicParamsMap["result"] = result
                        logViewModel.trackEvent("pay_order_result", 0, publicParamsMap)
                        appViewModel.rotationQueryOrderState(jsonObject)
                    }
                } catch (e: Throwable) {
                    val publicParamsMap = getPublicParamsMap()
                    publicParamsMap["result"] = result
                    logViewModel.trackEvent("pay_order_result", -1, publicParamsMap)
                }
            }
        }

        /**
         * Returns "0" unless antiAddictionStatus is 1 and minorStatus is 3. In that case, a user
         * without an ID card gets the first authentication popup and an empty string, a user
         * without a birthday gets the second popup, and otherwise "isOpen" returns "1" and any
         * other data returns an empty string. Popups are posted because views must be built on the
         * main thread.
         */
        @JavascriptInterface
        fun isTurnOnAntiAddiction(data: String): String {
            val userInfo = AppDatabase.instance.userInfoDao.getUserInfo()
            if (appViewModel.antiAddictionStatus.value == 1) {
                if (appViewModel.minorStatus.value == 3) {
                    if (StringUtils.isEmpty(userInfo.idCardClient)) {
                        handler.post {
                            (XPopup.Builder(requireContext())
                                .dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false)
                                .setPopupCallback(AuthenticationDismissCallbackFirst())
                                .isDestroyOnDismiss(true)
                                .asCustom(AuthenticationDialog(requireContext())) as AuthenticationDialog)
                                .show()
                        }
                    } else if (userInfo.birthday.isEmpty() && appViewModel.antiAddictionStatus.value == 1) {
                        handler.post {
                            (XPopup.Builder(requireContext())
                                .dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false)
                                .setPopupCallback(AuthenticationDismissCallbackSecond())
                                .isDestroyOnDismiss(true)
                                .asCustom(AuthenticationDialog(requireContext())) as AuthenticationDialog)
                                .show()
                        }
                    } else if (data == "isOpen") {
                        if (appViewModel.antiAddictionStatus.value == 1) {
                            return "1"
                        } else if (appViewModel.antiAddictionStatus.value == 2) {
                            return "0"
                        }
                    }
                    return ""
                } else {
                    return "0"
                }
            } else {
                return "0"
            }
        }

        @JavascriptInterface
        fun minorConsumptionProtection(i: Int) {
            // Shown on the activity's fragment manager, so it stays open after this dialog closes.
            handler.post {
                MinorConsumptionProtectionNoticeDialog(i).show(
                    requireActivity().supportFragmentManager,
                    "MinorConsumptionProtectionNoticeDialog"
                )
            }
        }


        /**
         * 已处理过的订单号
         */
        private val orderNumberList = arrayListOf<String>()
    }


    /**
     * The WebView is destroyed only if initView created it; the pay state is then cleared.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (::mAgentWeb.isInitialized) {
            mAgentWeb.webLifeCycle.onDestroy()
        }
        appViewModel.clearPayState()
    }

    /**
     * Dropping the listener stops later bridge calls and order results from reaching it, so
     * setListener must be called again before each new showing.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        payWebBottomDialogListener = null
        dismissListener?.invoke()
    }

    /**
     * Pause and resume are forwarded to the WebView only after initView has created it.
     */
    override fun onPause() {
        super.onPause()
        if (::mAgentWeb.isInitialized) {
            mAgentWeb.webLifeCycle?.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (::mAgentWeb.isInitialized) {
            mAgentWeb.webLifeCycle?.onResume()
        }
    }

    /**
     * Returns a new map on each call so that callers can add their own keys. A missing bean or
     * field gives -1, including payUrl; for example, a dialog built only from a URL gets "android"
     * plus five -1 values.
     */
    fun getPublicParamsMap(): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        map["platform"] = "android"
        val payEntranceAppData =
            anotherData ?: arguments?.getParcelable<PayEntranceAppBean>("PAY_ENTRANCE_APP_DATA")
        map["position_id"] = payEntranceAppData?.position ?: -1
        map["payKind"] = payEntranceAppData?.payKind ?: -1
        map["payActiveId"] = payEntranceAppData?.activeId ?: -1
        map["payUrl"] = payEntranceAppData?.payUrl ?: -1
        map["ad_id"] = payEntranceAppData?.id ?: -1
        return map
    }


    fun setListener(listener: PayWebDialogListener) {
        payWebBottomDialogListener = listener
    }

    private var dismissListener: (() -> Unit)? = null

    fun setDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    /**
     * Returns false, so no message is consumed; the handler is used only through post.
     */
    private fun handleMessage(message: Message): Boolean {
        return false
    }

    /**
     * 关注webView加载结果
     */
    private fun onWebFinish() {
        // Example: a start at 1000 ms and a finish at 1850 ms log page_load_time 850. The url and
        // error flag are added to the public parameters before logging.
        if (currentLoadIsFinish) {
            return
        }
        currentLoadIsFinish = true
        val publicParamsMap = getPublicParamsMap()
        publicParamsMap["url"] = mAgentWeb.webCreator?.webView?.url ?: ""
        publicParamsMap["is_first_load"] = isFirstLoad
        publicParamsMap["onReceivedHttpError"] = onReceivedHttpError
        publicParamsMap["page_load_time"] = pageFinishTime - pageStartedTime
        logViewModel.trackEvent("ad_load", 0, publicParamsMap)
        isFirstLoad = false
    }
}
