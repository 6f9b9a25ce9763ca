/*
 * Hosts the task-centre web page in an AgentWeb view and links it to native code through a
 * JavaScript object named "android". Calls from the page reach the bridge callback. It answers
 * value queries, starts payments, runs commands that close the activity with or without a result,
 * and starts rewarded ads. Ad outcomes are posted on the event bus, and the observer registered in
 * onInit passes codes on "personal_center_advert" to the page's callbackAndroid function.
 * advertPending allows one outcome post per ad request, and the web view's lifecycle follows the
 * activity's.
 */
package com.dravovel.mobileirdc.ui.activity.web

import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.app.utils.CloudPcUtils
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.network.ApiConfig
import com.dravovel.mobileirdc.databinding.ActivityWebBinding
import com.dravovel.mobileirdc.ui.activity.EmptyViewModel
import com.dravovel.mobileirdc.ui.fragment.main.webgame.WebGameJsCallback
import com.dravovel.mobileirdc.ui.fragment.main.webgame.WebGameJsInterface
import com.just.agentweb.AgentWeb
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.dravovel.mobileirdc.ext.advertise.SimpleAdListener
import com.dravovel.mobileirdc.ext.advertise.SlotAdvertise
import com.dravovel.mobileirdc.ext.eventbus.EventBusManager
import com.dravovel.mobileirdc.ext.eventbus.core.EventName
import org.json.JSONObject
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

class TaskCenterActivity : BaseActivity<EmptyViewModel, ActivityWebBinding>() {

    private var agentWeb: AgentWeb? = null
    /**
     * Main-thread handler that the payment callbacks use to post web view loads onto the UI
     * thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val baseUrl = ApiConfig.TASK_CENTER_URL

    // 已由页面请求展示广告
    private var advertPending = false

    override fun getLayoutId(): Int = R.layout.activity_web

    // ---- onInit ----

    override fun onInit(savedInstanceState: Bundle?) {
        BarUtils.transparentStatusBar(this)
        // parentLayout is hidden; the web view is attached to rootLayout in initAgentWeb instead.
        binding.parentLayout.visibility = View.GONE
        setTitle(getString(R.string.task_center))
        findViewById<View>(com.jalvirel.game.R.id.toolbar_back).setOnClickListener { view ->
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        initAgentWeb()
        getAppViewModel().recordEnterTime(System.currentTimeMillis())

        // 广告事件结果回传给页面的 callbackAndroid
        EventBusManager.observe(this, "personal_center_advert") { code: String ->
            notifyWebCallback(code)
        }
    }

    private fun notifyWebCallback(code: String) {
        // Does nothing if the web view was never built; the code string is the only argument
        // passed to the page's callbackAndroid.
        agentWeb?.jsAccessEntrace?.quickCallJs("callbackAndroid", code)
    }

    // ---- AgentWeb 初始化 ----

    private fun initAgentWeb() {
        // The start address is baseUrl plus one query parameter, for example base?flavor=10, so
        // baseUrl is taken to carry no query of its own.
        val url = buildString {
            append(baseUrl)
            append("?")
            append("flavor").append("=").append(10)
        }
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                binding.rootLayout,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            )
            .useDefaultIndicator(
                ContextCompat.getColor(this, android.R.color.holo_blue_light),
                3
            )
            .setWebViewClient(TaskCenterWebViewClient())
            .interceptUnkownUrl()
            .createAgentWeb()
            .ready()
            .go(url)

        // bridge is declared further down, but property initialisers finish during construction,
        // before onInit, so it is already set here; the bridge is registered after go(url) has
        // started the load.
        val jsBridge = WebGameJsInterface(bridge)
        agentWeb?.apply {
            jsInterfaceHolder?.addJavaObject("android", jsBridge)
            webCreator?.webView?.overScrollMode = View.OVER_SCROLL_NEVER
            agentWebSettings?.webSettings?.useWideViewPort = true
        }
    }

    /** True when the page now shown has the same scheme, host and port as the task centre. */
    private fun isTaskCenterPage(): Boolean {
        // Reads the current URL on the UI thread through a FutureTask and waits at most one
        // second; a timeout, an exception or a null URL makes the check return false.
        val task = FutureTask<String?> { agentWeb?.webCreator?.webView?.url }
        // On the UI thread, runOnUiThread runs the task at once, so the get below returns without
        // waiting.
        runOnUiThread(task)
        val page = runCatching { task.get(1, TimeUnit.SECONDS) }.getOrNull()?.let { Uri.parse(it) } ?: return false
        val site = Uri.parse(baseUrl)
        // Ports must match exactly: a page with an explicit port fails against a base URL without
        // one, because Uri reports a missing port as -1.
        return page.scheme.equals(site.scheme, ignoreCase = true) &&
            page.host.equals(site.host, ignoreCase = true) && page.port == site.port
    }

    private val bridge = object : WebGameJsCallback() {

        override fun close() = finish()

        // Unknown keys give ""; userid and token are only handed out while the shown page passes
        // isTaskCenterPage, so a page from another origin gets empty strings.
        override fun queryNativeValue(data: String): String = when (data) {
            "statusBarHeight" -> BarUtils.getStatusBarHeight().toString()
            "userid" -> if (isTaskCenterPage()) AppDatabase.getInstance().userInfoDao().getUserInfo()?.userId ?: "" else ""
            "token" -> if (isTaskCenterPage()) Config.getToken() else ""
            else -> ""
        }

        override fun payInterceptor(payInfo: String) {
            val payTask = PayTask(this@TaskCenterActivity)
            // The payment SDK inspects the URL, and only a non-empty return URL triggers a reload
            // with the token added, posted to the main handler.
            payTask.payInterceptorWithUrl(payInfo, true) { result ->
                val returnUrl = result.returnUrl
                if (returnUrl.isNotEmpty()) {
                    mainHandler.post { reloadWithToken(returnUrl) }
                }
            }
        }

        override fun wechatPay(payInfo: String) {
            // The fixed Referer header goes with the load only when the required app is installed;
            // otherwise a toast asks the user to install it.
            val headers = HashMap<String, String>()
            headers["Referer"] = "http://merchant.example"
            if (CloudPcUtils.isWeixinAvilible()) {
                mainHandler.post { loadPayUrl(payInfo, headers) }
            } else {
                ToastUtils.showShort("请先安装微信")
            }
        }

        override fun onCommand(info: String) {
            // A body that is not JSON or lacks cmd maps to "" and is ignored. Commands 1 to 3 hand
            // the raw JSON back to the caller under result code 666 and close; 4 opens the shop
            // card page and closes; 5 only closes.
            when (runCatching { JSONObject(info).getString("cmd").orEmpty() }.getOrDefault("")) {
                "1", "2", "3" -> {
                    val intent = Intent()
                    intent.putExtra("info", info)
                    setResult(666, intent)
                    finish()
                }

                "4" -> {
                    BannerWebViewActivity.start(
                        this@TaskCenterActivity,
                        "${ApiConfig.H5_BASE_URL}/h5Android/index.html#/shopCard"
                    )
                    finish()
                }

                "5" -> finish()
            }
        }

        override fun onPayResult(code: Int) {
            // Only code 1 counts as success, and only then is the user info refreshed; any other
            // value shows the failure toast.
            if (code == 1) {
                ToastUtils.showLong(R.string.pay_success)
                getAppViewModel().refreshUserInfo()
            } else {
                ToastUtils.showLong(R.string.pay_failure)
            }
        }

        // 页面请求刷新数据
        override fun onPayRefresh() {
            getAppViewModel().refreshUserInfo()
        }

        override fun showSlotAd(slotId: String) {
            // Posted to the main handler so the ad is loaded from the UI thread.
            ThreadUtils.getMainHandler().post { showSlotAdvert(slotId) }
        }

        override fun showYoulianghuiAd(slotId: String) {
            // Unlike showSlotAd, this runs on the calling thread and does not reject an empty
            // slotId.
            advertPending = true
            loadAdvert(slotId, 3, "youlianghui")
        }
    }

    // ---- WebView 操作 ----

    private fun loadPayUrl(url: String, headers: Map<String, String>) {
        agentWeb?.webCreator?.webView?.let { webView ->
            webView.loadUrl(url, headers)
            JSHookAop.loadUrl(webView, url, headers)
        }
    }

    private fun reloadWithToken(url: String) {
        // Parameters are joined with '&', so the return URL is expected to hold a query already;
        // for example r?a=1 becomes r?a=1&token=T&source=1&isPay=1.
        val tokenUrl = "$url&token=${SPStaticUtils.getString("token")}&source=1&isPay=1"
        agentWeb?.webCreator?.webView?.let { webView ->
            webView.loadUrl(tokenUrl)
            JSHookAop.loadUrl(webView, tokenUrl)
        }
    }

    private fun showSlotAdvert(slotId: String) {
        // An empty slot id returns before advertPending is set, so nothing is posted and the page
        // gets no callback.
        if (slotId.isEmpty()) return
        advertPending = true
        loadAdvert(slotId, 3, "slot")
    }

    /**
     * Plays the rewarded ad [slotId] the page asked for; the page hears "1" through
     * callbackAndroid when the reward was earned, "0" when the ad failed or closed without it.
     */
    private fun loadAdvert(slotId: String, type: Int, source: String) {
        SlotAdvertise().loadAdvertise(this, slotId, object : SimpleAdListener {
            // Each load gets its own listener, so the reward flag never carries over from an
            // earlier ad.
            private var rewarded = false

            override fun onRewardVerify() {
                rewarded = true
            }

            override fun onAdClose() = finishAdvert(if (rewarded) "1" else "0")

            override fun onAdError(code: Int, message: String?) = finishAdvert("0")
        })
    }

    private fun finishAdvert(code: String) {
        // Keeps to one post per pending request: a second callback, such as an error after a
        // close, is dropped.
        if (!advertPending) return
        advertPending = false
        EventBusManager.post(EventName.PERSONAL_ADVERT, code)
    }

    // ---- 生命周期 ----

    override fun onDestroy() {
        super.onDestroy()
        // The web view is destroyed after the activity's own onDestroy has run.
        agentWeb?.run { webLifeCycle.onDestroy() }
    }

    override fun onPause() {
        super.onPause()
        agentWeb?.webLifeCycle?.onPause()
    }

    override fun onResume() {
        super.onResume()
        agentWeb?.webLifeCycle?.onResume()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, TaskCenterActivity::class.java))
        }

        /**
         * Use this when the caller needs the result code 666 and the info extra from commands 1 to
         * 3; start drops that result.
         */
        fun launchForResult(context: Context, launcher: ActivityResultLauncher<Intent>) {
            launcher.launch(Intent(context, TaskCenterActivity::class.java))
        }
    }
}
