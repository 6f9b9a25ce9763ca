/*
 * Hosts a web page in AgentWeb and gives it BannerWebInterface as the JavaScript object "android".
 * The address and title come from a BannerData extra when there is one, otherwise from the url and
 * title extras that newIntent writes. Pages drive payment, sharing, real-name checks and wallet
 * navigation through that bridge. Each order number the page reports is passed once to
 * shareViewModel.rotationQueryOrderState. The answer on rotationResultLiveData is logged and
 * toasted, and on success sets RESULT_PAID for a caller waiting on a result.
 */
package com.dravovel.mobileirdc.ui.activity.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.app.utils.CloudPcUtils
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.BannerData
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.data.network.ApiConfig
import com.dravovel.mobileirdc.databinding.ActivityWebBinding
import com.dravovel.mobileirdc.event.BannerWebViewViewModel
import com.dravovel.mobileirdc.event.rotationQueryOrderState
import com.dravovel.mobileirdc.ui.dialog.AuthenticationDialog
import com.dravovel.mobileirdc.ui.activity.wallet.ui.MyWalletActivity
import com.dravovel.mobileirdc.ui.dialog.MinorConsumptionProtectionNoticeDialog
import com.dravovel.mobileirdc.ui.dialog.ShareDialog
import com.dravovel.mobileirdc.ui.dialog.ShareDialogUtils
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import com.umeng.socialize.bean.SHARE_MEDIA
import org.json.JSONObject

/**
 * 网页：轮播图、广告位和活动页。打开 banner_data 的链接，或 url 附加的地址；页面可调起支付。
 */
class BannerWebViewActivity : BaseActivity<BannerWebViewViewModel, ActivityWebBinding>() {

    companion object {
        const val EXTRA_BANNER_DATA = "banner_data"
        const val EXTRA_URL = "url"
        const val EXTRA_TITLE = "title"
        const val EXTRA_SOURCE = "source"

        /** What a caller that started the page for a result gets once an order paid. */
        const val RESULT_PAID = 12

        /**
         * An empty title leaves the toolbar blank until the page's own title fills it through
         * onReceivedTitle.
         */
        fun start(context: Context, url: String, title: String = "") {
            context.startActivity(newIntent(context, url, title))
        }

        /**
         * A pay entrance whose payKind is 1 opens its payUrl; one for a game's time (a welfare task's)
         * opens the page that sells that game's time at its device group's prices.
         */
        fun start(context: Context, bean: PayEntranceAppBean) {
            // The choice rests only on gameId. If it is empty, payUrl opens under payName.
            // Otherwise ApiConfig.getGameTimePayUrl builds the address from gameId and payUrl, and
            // the title is buy_game_time.
            if (bean.gameId.isEmpty()) start(context, bean.payUrl, bean.payName)
            else start(context, ApiConfig.getGameTimePayUrl(bean.gameId, bean.payUrl), context.getString(R.string.buy_game_time))
        }

        fun startWithPayEntrance(context: Context, bean: PayEntranceAppBean) = start(context, bean)

        fun startActivityForResult(fragment: Fragment, url: String, requestCode: Int) {
            // The title starts empty, so the toolbar shows the page's own title.
            fragment.startActivityForResult(newIntent(fragment.requireContext(), url, ""), requestCode)
        }

        fun startActivityForResult(fragment: Fragment, bean: PayEntranceAppBean, requestCode: Int) {
            val context = fragment.requireContext()
            // Picks the address and title as start(context, bean) does, but starts from the
            // fragment, so that fragment receives RESULT_PAID.
            val intent = if (bean.gameId.isEmpty()) newIntent(context, bean.payUrl, bean.payName)
            else newIntent(context, ApiConfig.getGameTimePayUrl(bean.gameId, bean.payUrl), context.getString(R.string.buy_game_time))
            fragment.startActivityForResult(intent, requestCode)
        }

        private fun newIntent(context: Context, url: String, title: String): Intent {
            val intent = Intent(context, BannerWebViewActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title)
            // Dialogs and views may hand the application context.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            return intent
        }
    }

    /**
     * Stays null until initView builds it, so the lifecycle calls go through ?. before then.
     */
    private var mAgentWeb: AgentWeb? = null

    override fun layoutId() = R.layout.activity_web

    override fun initView(savedInstanceState: Bundle?) {
        with(ImmersionBar.with(this)) {
            titleBar(binding.toolbar)
            statusBarDarkFont(true, 0.2f)
            init()
        }
        val bannerData = intent.getParcelableExtra<BannerData>(EXTRA_BANNER_DATA)
        // link_url from BannerData wins. The url extra is used only when there is no banner data
        // or its link_url is null, and a missing extra gives an empty string.
        val url = bannerData?.link_url ?: intent.getStringExtra(EXTRA_URL).orEmpty()
        binding.toolbarTitle.text = bannerData?.title ?: intent.getStringExtra(EXTRA_TITLE).orEmpty()
        binding.toolbarBack.setOnClickListener { onBackPressed() }

        // -1 is MATCH_PARENT, so the web view fills rootLayout both ways.
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(binding.rootLayout, LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator(ContextCompat.getColor(this, android.R.color.holo_blue_light), 3)
            .setWebChromeClient(object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                    // A page opened without a title names itself.
                    if (binding.toolbarTitle.text.isNullOrEmpty()) {
                        binding.toolbarTitle.text = title
                    }
                }
            })
            .interceptUnkownUrl()
            .createAgentWeb()
            .ready()
            .go(url)
        mAgentWeb?.apply {
            // Page scripts reach the bridge methods as window.android.
            jsInterfaceHolder?.addJavaObject("android", BannerWebInterface())
            webCreator?.webView?.overScrollMode = View.OVER_SCROLL_NEVER
            agentWebSettings?.webSettings?.useWideViewPort = true
        }
        observePayResult()
    }

    /**
     * 观察页面下单后的订单结果
     */
    private fun observePayResult() {
        shareViewModel.rotationResultLiveData.observe(this) {
            val isPaySuccess = it.getBoolean("isPaySuccess")
            // Logged as 1 on success and -1 otherwise, with the whole result as text.
            logViewModel.reportLog("pay_result_web", if (isPaySuccess) 1 else -1, mapOf("result" to it.toString()))
            if (isPaySuccess) {
                ToastUtils.showShort(R.string.pay_success)
                shareViewModel.refreshUserInfo()
                // setResult only records the code; a caller that used startActivityForResult gets
                // it when this activity finishes.
                setResult(RESULT_PAID)
            } else {
                ToastUtils.showShort(R.string.pay_failure)
            }
        }
    }

    override fun onBackPressed() {
        // AgentWeb.back() steps back in the page history and returns true if it could. The
        // activity closes only when no history is left.
        if (mAgentWeb?.back() != true) {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        mAgentWeb?.webLifeCycle?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mAgentWeb?.webLifeCycle?.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        mAgentWeb?.run {
            // The cache is cleared on every exit, so the next page opened starts without this
            // one's cached data.
            clearWebCache()
            webLifeCycle.onDestroy()
        }
    }

    /** The page's share sheet: a chosen platform gets the page's link through ShareDialogUtils.bannerShare. */
    private fun share(url: String, title: String, img: String, description: String) {
        // lateinit lets the listener refer to shareUtils, which is only assigned by the
        // constructor call that receives that listener.
        lateinit var shareUtils: ShareDialogUtils
        shareUtils = ShareDialogUtils(this, object : ShareDialog.ShareListener {
            override fun share(method: SHARE_MEDIA) = shareUtils.bannerShare(method, url, title, img, description)

            override fun sendShareLog(channel: String) = logViewModel.reportShareLog(channel, "web页面-$url")
        }, url, null)
        shareUtils.toShare()
    }

    /**
     * 供H5页面调用的JS接口
     */
    inner class BannerWebInterface {
        /**
         * Orders already passed to the order query, so a page that reports the same order twice
         * starts one query. It is read and written only inside runOnUiThread.
         */
        private val orderNumberList = arrayListOf<String>()

        //支付宝支付
        @JavascriptInterface
        fun aliPay(payInfo: String) {
            // JavascriptInterface methods run on a background thread, not the main one. A
            // non-empty returnUrl from the Alipay result is therefore posted to the main handler
            // before the WebView loads it, with token, source=1 and isPay=1 appended after an
            // ampersand.
            PayTask(this@BannerWebViewActivity).payInterceptorWithUrl(payInfo, true) { result ->
                val returnUrl = result.returnUrl
                if (returnUrl.isNotEmpty()) {
                    ThreadUtils.getMainHandler().post {
                        val url = "$returnUrl&token=${SPStaticUtils.getString("token")}&source=1&isPay=1"
                        mAgentWeb?.webCreator?.webView?.loadUrl(url)
                    }
                }
            }
        }

        //微信支付
        @JavascriptInterface
        fun weiXinPay(payInfo: String) {
            // payInfo is loaded as an address with the token appended, and only when WeChat is
            // installed.
            if (CloudPcUtils.isWeixinAvilible()) {
                ThreadUtils.getMainHandler().post {
                    mAgentWeb?.webCreator?.webView?.loadUrl("$payInfo&token=${Config.getToken()}")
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
            // Parsing and the duplicate check run on the main thread. Malformed JSON is caught by
            // runCatching, and a missing order_no reads as an empty string through optString, so
            // neither starts a query. For example, order_no A1 reported twice queries once.
            runOnUiThread {
                runCatching {
                    val json = JSONObject(result)
                    val orderNo = json.optString("order_no")
                    if (orderNo.isNotEmpty() && !orderNumberList.contains(orderNo)) {
                        orderNumberList.add(orderNo)
                        shareViewModel.rotationQueryOrderState(json)
                    }
                }
            }
        }

        /**
         * 获取用户信息
         */
        @JavascriptInterface
        fun getUserData(data: String): String {
            // Only the keys token and userid are answered; any other key gets an empty string.
            return when (data) {
                "token" -> Config.getToken()
                "userid" -> AppDatabase.getInstance().userInfoDao().getUserInfo().userId
                else -> ""
            }
        }

        /**
         * 根据防沉迷与实名认证状态弹出认证弹窗，并返回防沉迷开启状态
         */
        @JavascriptInterface
        fun isTurnOnAntiAddiction(data: String): String {
            // The checks run in order. Unless antiAddictionState is 1 and realNameState is 3, the
            // answer is "0". Next, a blank ID card or an empty birthday opens the authentication
            // popup on the main thread and returns an empty string. Only after both pass does data
            // "isOpen" get "1".
            if (shareViewModel.antiAddictionState.value != 1 || shareViewModel.realNameState.value != 3) {
                return "0"
            }
            val userInfo = AppDatabase.getInstance().userInfoDao().getUserInfo()
            if (StringUtils.isSpace(userInfo.idCardClient)) {
                runOnUiThread { showAuthentication(BannerAntiAddictionDismissListener()) }
                return ""
            }
            if (userInfo.birthday.isEmpty()) {
                runOnUiThread { showAuthentication(BannerAntiAddictionDismissListenerTwo()) }
                return ""
            }
            return if (data == "isOpen") "1" else ""
        }

        /**
         * 显示未成年人消费保护提示弹窗
         */
        @JavascriptInterface
        fun minorConsumptionProtection(type: Int) {
            // The dialog has to be shown on the main thread, since bridge calls arrive on a
            // background one.
            runOnUiThread {
                MinorConsumptionProtectionNoticeDialog(type).show(supportFragmentManager, "MinorConsumptionProtectionNoticeDialog")
            }
        }

        /**
         * 分享：页面给出标题、描述、图片和链接，打开分享面板
         */
        @JavascriptInterface
        fun share(json: String) {
            // A missing field makes getString throw, which runCatching catches, so no share sheet
            // opens.
            runCatching {
                val data = JSONObject(json)
                val url = data.getString("url")
                val title = data.getString("title")
                val img = data.getString("img")
                val desc = data.getString("desc")
                ThreadUtils.getMainHandler().post {
                    share(url, title, img, desc)
                }
            }
        }

        //充值
        @JavascriptInterface
        fun toCloudPay() {
            startActivity(
                Intent(this@BannerWebViewActivity, CloudPayActivity::class.java)
                    .putExtra(CloudPayActivity.EXTRA_SOURCE, CloudPayActivity.SOURCE_CODE_9)
            )
        }

        //提现：我的钱包
        @JavascriptInterface
        fun withdrawal() {
            startActivity(Intent(this@BannerWebViewActivity, MyWalletActivity::class.java))
        }

        //立即提现：钱包打开即弹出提现弹窗
        @JavascriptInterface
        fun immediateWithdrawal() {
            MyWalletActivity.start(this@BannerWebViewActivity, 1)
        }

        private fun showAuthentication(callback: SimpleCallback) {
            // Back and outside touches cannot close the popup. It is destroyed on dismiss, and
            // callback receives its popup events.
            XPopup.Builder(this@BannerWebViewActivity)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .setPopupCallback(callback)
                .isDestroyOnDismiss(true)
                .asCustom(AuthenticationDialog(this@BannerWebViewActivity))
                .show()
        }
    }
}
