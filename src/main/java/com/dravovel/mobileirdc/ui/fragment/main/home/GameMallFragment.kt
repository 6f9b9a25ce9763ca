/*
 * Hosts the game mall web page inside a home-screen fragment and gives that page a JavaScript
 * bridge so it can call native features. initView sets up the immersive toolbar, then initWeb
 * builds an AgentWeb view in rootLayout, loads the mall URL and registers AndroidInterface under
 * the name "android". Bridge calls arrive on the WebView's JavaBridge thread, not the main thread,
 * so calls that touch views, the WebView, dialogs or the window are posted to the main thread.
 * Payment, share, account and log requests are passed on to mViewModel, appViewModel and
 * logViewModel. The fragment's resume, pause and destroy callbacks are forwarded to AgentWeb so
 * the page follows the fragment's lifecycle.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import cn.jpush.android.api.JPushInterface

import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.channel.sdk.ChannelSdk
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.blankj.utilcode.util.ClipboardUtils
import com.dravovel.mobileirdc.app.utils.CloudPcUtils
import com.dravovel.mobileirdc.data.common.CacheKeys
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.common.ConditionCommon
import com.dravovel.mobileirdc.data.model.bean.BannerData
import com.dravovel.mobileirdc.data.model.bean.ProductData
import com.dravovel.mobileirdc.data.model.bean.ToolbarData
import com.dravovel.mobileirdc.data.model.bean.db.AssistantAccountData
import com.dravovel.mobileirdc.databinding.ActivityWebBinding
import com.dravovel.mobileirdc.event.BannerWebViewViewModel
import com.dravovel.mobileirdc.event.rotationQueryOrderState
import com.dravovel.mobileirdc.ui.activity.HelpCenterActivity
import com.dravovel.mobileirdc.ui.activity.assistant.bean.BindAccountBean
import com.dravovel.mobileirdc.ui.activity.game.GameDetailActivity
import com.dravovel.mobileirdc.ui.activity.game.GameTypeActivity
import com.dravovel.mobileirdc.ui.activity.memberprivilege.MemberPrivilegeActivity
import com.dravovel.mobileirdc.ui.activity.wallet.ui.MyWalletActivity
import com.dravovel.mobileirdc.ui.activity.web.BannerWebViewActivity
import com.dravovel.mobileirdc.ui.activity.web.CloudPayActivity
import com.dravovel.mobileirdc.ui.dialog.AuthenticationDialog
import com.dravovel.mobileirdc.ui.dialog.MinorConsumptionProtectionNoticeDialog
import com.dravovel.mobileirdc.ui.dialog.ShareDialog
import com.just.agentweb.AgentWeb
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.utils.ContextUtil

import org.json.JSONObject

/**
 * mViewModel is the BannerWebViewViewModel type argument. In this fragment it saves bound accounts
 * and holds the WeChat open id that getWechatOpenId reads.
 */
@SensorsDataFragmentTitle(title = "首页游戏商城")
class GameMallFragment : BaseFragment<BannerWebViewViewModel, ActivityWebBinding>() {

    /**
     * Set only while the share popup exists. The popup's onDismiss resets it to null, and every
     * result, error or cancel path in uMShareListener dismisses it.
     */
    private var shareDialog: BasePopupView? = null
    /**
     * Stays null until initView has run, so the lifecycle overrides use safe calls and do nothing
     * before then.
     */
    private var mAgentWeb: AgentWeb? = null
    /**
     * ImmersionBar.titleBar pads the toolbar by the status bar height so it is not drawn under the
     * status bar. The toolbar gets its title and two colours through the ToolbarData binding, and
     * initWeb runs last so the web view is added after the toolbar is ready.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.titleBar(mBinding.toolbar)
        immersionBar.init()
        mBinding.toolbarBack.visibility = View.GONE
        mBinding.toolbarData =
            ToolbarData(getString(R.string.game_mall), Color.BLACK, Color.WHITE)
        initWeb()
    }

    private fun initWeb() {
        // 查询本地用户信息，结果未使用
        AppDatabase.getInstance().userInfoDao.getUserInfoDataByNull()?.userId
        // Fills rootLayout (-1 is MATCH_PARENT for both sides) with a holo-blue default progress
        // indicator of height 3. It enables interceptUnkownUrl and starts loading the mall page at
        // once.
        val agentWeb = AgentWeb.with(this).setAgentWebParent(
            mBinding.rootLayout,
            LinearLayout.LayoutParams(-1, -1)
        ).useDefaultIndicator(
            ContextCompat.getColor(requireContext(), android.R.color.holo_blue_light), 3
        ).interceptUnkownUrl().createAgentWeb().ready()
            .go("https://h5.app-host.example/gameStore/index.html#/")
        this.mAgentWeb = agentWeb
        // The page reaches this object as window.android, and each @JavascriptInterface method
        // below becomes callable from page scripts.
        agentWeb.jsInterfaceHolder?.addJavaObject("android", AndroidInterface(agentWeb))
        // Turns off the overscroll effect. useWideViewPort lets the page's viewport meta tag set
        // its layout width.
        agentWeb.webCreator?.webView?.overScrollMode = View.OVER_SCROLL_NEVER
        agentWeb.agentWebSettings?.webSettings?.useWideViewPort = true
    }

    /**
     * The bridge that page scripts call. As an inner class it reads the fragment's binding,
     * context and view models directly. Its methods run on the bridge thread, so anything that
     * needs the main thread goes through handler, mActivity.runOnUiThread or the main handler used
     * by addToolBar and removeToolBar.
     */
    inner class AndroidInterface(private val agent: AgentWeb) {
        /**
         * A main-looper handler used to post WebView loads, dialogs, share popups and refreshes
         * from the bridge thread.
         */
        private val handler: Handler = Handler(Looper.getMainLooper())
        /**
         * Order numbers already handled by isPayOrderResult. The list lives as long as this
         * bridge, so a repeated result for the same order is logged and polled only once. It is
         * only touched inside runOnUiThread, so every access is on the main thread.
         */
        private val orderNumberList = ArrayList<String>()
        @JavascriptInterface
        fun aliPay(payInfo: String) {
            // Gives the payment string to the Alipay SDK's PayTask, which tries to turn the pay
            // URL into a native payment and calls back with a result.
            PayTask(mActivity).payInterceptorWithUrl(
                payInfo,
                true
            ) { result ->
                if (result.getReturnUrl().isNotEmpty()) {
                    // The rewrite removes the "#/" that follows huodong/index.html. The load is
                    // posted because WebView.loadUrl must run on the main thread, while this
                    // callback may not.
                    val url = result.getReturnUrl().replace("huodong/index.html#/", "huodong/index.html")
                    handler.post {
                        agent.webCreator?.webView?.loadUrl(url)
                    }
                }
            }
        }
        @JavascriptInterface
        fun back() {
        }

        @JavascriptInterface
        fun bindAccount(info: String) {
            // Malformed JSON makes Gson throw here on the bridge thread, because nothing in this
            // method catches it.
            val localValue = Gson().fromJson(info, BindAccountBean::class.java)
            val assistantAccountData = AssistantAccountData()
            val gameAccount = localValue.gameAccount
            // Account and password are both required. A null or empty value shows a toast and
            // returns before anything is saved.
            if (gameAccount == null || gameAccount.isEmpty()) {
                ToastUtils.showShort("账号为空！")
                return
            }
            val gamePassword = localValue.gamePassword
            if (gamePassword == null || gamePassword.isEmpty()) {
                ToastUtils.showShort("密码为空！")
                return
            }
            // The saved record has an empty gameId, a fixed game name and icon URL, and useTime
            // set to the current time in milliseconds.
            assistantAccountData.gameId = ""
            assistantAccountData.gameAccount = gameAccount
            assistantAccountData.gamePassword = gamePassword
            assistantAccountData.useTime = System.currentTimeMillis()
            assistantAccountData.gameName = "Steam"
            assistantAccountData.gameIcon =
                "https://wx4.sinaimg.cn/orj360/0080aDgJgy1h0hmcx1iw2j305k05kq3j.jpg"
            mViewModel.saveNewAssistantAccount(0, assistantAccountData)
        }

        @JavascriptInterface
        fun joinGroup(groupNum: String) {
            // joinQQGroup reports whether it could open the group. On failure, a non-empty number
            // is copied to the clipboard with a toast saying so. An empty number only shows a
            // failure toast.
            if (CloudPcUtils.joinQQGroup(this@GameMallFragment.requireContext(), groupNum)) {
                //群群加入成功
            } else {
                if (groupNum.isNotEmpty()) {
                    ClipboardUtils.copyText(groupNum)
                    ToastUtils.showShort("QQ群号码已复制")
                } else {
                    ToastUtils.showShort("QQ群加入失败")
                }
            }
        }

        @JavascriptInterface
        fun instantPlay(gameId: String) {
            // instantPlay and jumpGameDetail both open the game detail screen. gameId must be a
            // decimal integer string; for example "abc" or "" makes toInt throw
            // NumberFormatException on the bridge thread.
            GameDetailActivity.launcher.start(requireContext(), gameId.toInt())
        }

        @JavascriptInterface
        fun jumpGameDetail(gameId: String) {
            GameDetailActivity.launcher.start(requireContext(), gameId.toInt())
        }

        @JavascriptInterface
        fun isPayOrderResult(result: String) {
            LogUtils.i("isPayOrderResult: " + result)
            // Runs on the main thread so orderNumberList and the view model calls are always used
            // from one thread.
            mActivity.runOnUiThread {
                try {
                    val jsonObject = JSONObject(result)
                    // get throws JSONException when order_no is missing, and the cast throws when
                    // the value is not a string. Both land in the catch below, which reports the
                    // raw result with code -1.
                    val orderNo =  jsonObject.get("order_no") as String?
                    if (orderNo != null) {
                        if (orderNo.isNotEmpty()) {
                            // For example, two results for order "A1" report pay_order_result with
                            // code 0 and start rotationQueryOrderState only on the first call. A
                            // null or empty order number does nothing.
                            if (!orderNumberList.contains(orderNo)){
                                orderNumberList.add(orderNo)
                                val map = getPublicParamsMap()
                                map["result"] = result
                                logViewModel.reportLog("pay_order_result",
                                    0,
                                    map)
                                appViewModel.rotationQueryOrderState(jsonObject)
                            }
                        }
                    }
                } catch (e: Throwable) {
                    val map = getPublicParamsMap()
                    map["result"] = result
                    logViewModel.reportLog("pay_order_result",
                        -1,
                        map)
                }
            }
        }

        @JavascriptInterface
        fun isTurnOnAntiAddiction(data: String): String {
            val userInfobean = AppDatabase.getInstance().userInfoDao.getUserInfo()
            //已经开启防沉迷
            if (appViewModel.antiAddictionSwitch.value?.toInt() == 1) {
                if (appViewModel.antiAddictionLevel.value?.toInt() == 3) {
                    if (StringUtils.isEmpty(userInfobean.idCardClient)) {
                        //未通过实名认证
                        //去实名认证
                        handler.post {
                            // Built on the main thread. Back presses and outside taps are
                            // disabled, so only the dialog's own controls close it.
                            XPopup.Builder(requireContext()).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                                .setPopupCallback(object : SimpleCallback() {}).isDestroyOnDismiss(true)
                                .asCustom(AuthenticationDialog(requireContext())).show()
                        }
                        return ""
                    } else {
                        //需要在实名信息中增加出生日期
                        if (userInfobean.birthday.isNullOrEmpty()) {
                            if (appViewModel.antiAddictionSwitch.value?.toInt() == 1) {
                                handler.post {
                                    XPopup.Builder(requireContext()).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                                        .setPopupCallback(object : SimpleCallback() {}).isDestroyOnDismiss(true)
                                        .asCustom(AuthenticationDialog(requireContext())).show()
                                }
                                return ""
                            }
                        }
                        //已经通过实名认证
                        if (data == "isOpen") {
                            if (appViewModel.antiAddictionSwitch.value?.toInt() == 1) {
                                return "1"
                            } else if (appViewModel.antiAddictionSwitch.value?.toInt() == 2) {
                                return "0"
                            }
                        }
                    }
                    return ""
                }
            }
            return "0"
        }

        @JavascriptInterface
        fun weiXinPay(payInfo: String) {
            val headers: MutableMap<String, String> = HashMap()
            headers["Referer"] = "http://app-host.example"
            if (CloudPcUtils.isWeixinAvilible()) {
                handler.post {
                    var url = payInfo + "&token=${Config.getToken()}"
                    agent.webCreator?.webView?.loadUrl(url, headers)
                }
            } else {
                ToastUtils.showShort("请先安装微信")
            }
        }

        @JavascriptInterface
        fun getUserData(data: String): String {
            var result = ""
            when (data) {
                "userid" -> {
                    val userInfoData =
                        CacheDoubleStaticUtils.getParcelable("user_info_data", CacheKeys.userInfoCreator)
                    result = userInfoData.userId
                }
                "name" -> {
                    val userInfoData =
                        CacheDoubleStaticUtils.getParcelable("user_info_data", CacheKeys.userInfoCreator)
                    result = userInfoData.name
                }
                "ad_position" -> {
                    result = ""
                }
                "headImg" -> {
                    val userInfoData =
                        CacheDoubleStaticUtils.getParcelable("user_info_data", CacheKeys.userInfoCreator)
                    result = userInfoData.headImg
                }
                "token" -> {
                    result = Config.getToken()
                }
                "phone" -> {
                    result = AppDatabase.getInstance().userInfoDao.getUserInfo().phone
                }
                "showBar" -> {
                    // showBar adds the toolbar back, while hideBar and statusBarHeight remove it.
                    // All three return the status bar height as a decimal string. The add or
                    // remove is only posted, so it has not happened yet when the value is
                    // returned.
                    addToolBar()
                    result = ImmersionBar.getStatusBarHeight(this@GameMallFragment).toString()
                }
                "hideBar" -> {
                    removeToolBar()
                    result = ImmersionBar.getStatusBarHeight(this@GameMallFragment).toString()
                }
                "statusBarHeight" -> {
                    removeToolBar()
                    result = ImmersionBar.getStatusBarHeight(this@GameMallFragment).toString()
                }
            }
            return  result
        }

        @JavascriptInterface
        fun share(json: String) {
            try {
                JSONObject(json).let {
                    val title = it["title"].toString()
                    val desc = it["desc"].toString()
                    val img = it["img"].toString()
                    val url = it["url"].toString()
                    handler.post {
                        this@GameMallFragment.share(
                            url, title, img, desc
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JavascriptInterface
        fun share() {
            // Builds a fixed invite share whose URL carries the current user's id from the
            // database. It then goes through share(json) so the same parsing and main-thread
            // posting apply.
            val jsonObject = JSONObject()
            jsonObject.put("title", "邀好友,领现金")
            jsonObject.put("desc", "邀好友,领现金")
            jsonObject.put(
                "img",
                "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimage.biaobaiju.com%2Fuploads%2F20190610%2F17%2F1560159102-EYNsuHBOwd.jpg&refer=http%3A%2F%2Fimage.biaobaiju.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1628347431&t=17d20166910fdec7928765b33bedd8ec"
            )
            val userId = AppDatabase.getInstance().userInfoDao.getUserInfo().userId
            jsonObject.put(
                "url",
                "https://h5.app-host.example/h5Android/index.html#/redPaperShare?userId=${userId}"
            )
            share(jsonObject.toString())
        }

        @JavascriptInterface
        fun handle_keyboard(isShow: Boolean) {
            // True asks for the soft keyboard, and false hides it through rootLayout.
            if (isShow) {
                KeyboardUtils.showSoftInput()
            } else {
                KeyboardUtils.hideSoftInput(mBinding.rootLayout)
            }
        }

        @JavascriptInterface
        fun payResult(resultCode: Int) {
            // Only resultCode 1 counts as success, showing the success toast and refreshing user
            // info. Any other value shows the failure toast.
            if (resultCode == 1) {
                ToastUtils.showShort(R.string.pay_success)
                appViewModel.refreshUserInfo()
            } else {
                ToastUtils.showShort(R.string.pay_failure)
            }
        }

        @JavascriptInterface
        fun payResult(resultCode: Int, productJson: String) {
            handler.post {
                // productJson must be a JSON object that was itself encoded as a string. The outer
                // quote characters are cut off and every backslash is removed before parsing. A
                // string shorter than 2 characters makes substring throw inside the posted block.
                val productData = productJson.substring(1, productJson.length - 1)
                val product = GsonUtils.fromJson(productData.replace("\\", ""), ProductData::class.java)
                val webResultData =
                    productJson.substring(1, productJson.length - 1).replace("\\", "")

                // The same decoded text is also read as a flat map and merged into the log
                // parameters after resultCode and the raw payResultJson. Keys from the map
                // overwrite those two if they clash.
                @Suppress("UNCHECKED_CAST") val map = (GsonUtils.fromJson(
                    webResultData, HashMap::class.java
                )) as HashMap<String, Any>
                val param = getPublicParamsMap()
                param["resultCode"] = resultCode
                param["payResultJson"] = productJson
                param.putAll(map)
                LogUtils.i("pay_result_web $resultCode + $param")
                logViewModel.reportLog("pay_result_web", resultCode, param)
                if (resultCode == 1) {
                    // On success with the channel SDK enabled, the price is sent in whole
                    // hundredths, truncated: a product_price of 12.345 becomes 1234. Otherwise the
                    // channel SDK gets the product name, id and price along with
                    // ConditionCommon.checkUserAlreadyPay's result for the stored user.
                    if (ChannelSdk.getInstance().isEnabled) {
                        val price = (product.product_price * 100).toInt()
                        appViewModel.reportPayAmount(price)
                    } else {
                        val userInfo = AppDatabase.getInstance().userInfoDao.getUserInfo()
                        val userId = userInfo.userId
                        val register = ConditionCommon.checkUserAlreadyPay(userInfo)
                        ChannelSdk.getInstance().reportPayResult(
                            "cloudpay",
                            product.product_name,
                            product.id.toString(),
                            "unknow",
                            product.product_price,
                            true,
                            userId,
                            register
                        )
                    }
                }
                // Called last, so the toast and user refresh follow the log report.
                payResult(resultCode)
            }

        }

        @JavascriptInterface
        fun toCloudPay() {
            // Opens the cloud pay screen for a result, with source extra 9 and request code 10.
            val intent = Intent(requireContext(), CloudPayActivity::class.java)
            intent.putExtra("source", 9)
            startActivityForResult(intent, 10)
        }

        @JavascriptInterface
        fun setNavBarStyle(params: Int) {
            // Posted to the main thread because it changes the window. A non-zero params turns on
            // light status bar mode (dark icons), and 0 turns it off.
            mActivity.runOnUiThread {
                BarUtils.setStatusBarLightMode(mActivity, params != 0)
            }
        }

        @JavascriptInterface
        fun withdrawal() {
            startActivity(Intent(requireContext(), MyWalletActivity::class.java))
        }

        @JavascriptInterface
        fun sendLog(act: String, logCode: Int, logJson: String): Unit {
            try {
                // logJson must parse to a JSON object. Any parse or cast failure is swallowed, so
                // nothing is logged and the page sees no error.
                var param = GsonUtils.fromJson(logJson, HashMap::class.java) as HashMap<String, Any>
                logViewModel.reportLog(act, logCode, param)
            } catch (e: Throwable) {

            }
        }

        @JavascriptInterface
        fun jumpMoreGame() {
            Intent(requireContext(), GameTypeActivity::class.java).apply {
                startActivity(this)
            }
        }

        @JavascriptInterface
        fun toContactUsActivity() {
            Intent(requireContext(), HelpCenterActivity::class.java).apply {
                startActivity(this)
            }
        }

        @JavascriptInterface
        fun immediateWithdrawal() {
            MyWalletActivity.start(requireContext(), 1)
        }

        @JavascriptInterface
        fun toMemberPrivilegeActivity() {
            MemberPrivilegeActivity.start(requireContext(), 6)
        }

        @JavascriptInterface
        fun toOtherPage(url: String, title: String, id: Int) {
            // Invalid URLs are ignored. A valid one is wrapped in BannerData with the given id and
            // title and opened in BannerWebViewActivity.
            if (URLUtil.isValidUrl(url)) {
                val bannerData = BannerData(id, title, link_url = url)
                toBannerWebView(bannerData)
            }
        }

        @JavascriptInterface
        fun tellAndroidBuryData(resultCode: Int, tellAndroidBuryData: String, productData: String) {
            LogUtils.i("tellAndroidBuryData: $tellAndroidBuryData productData: $productData")
            // On the main thread, this first clears the pay state whatever happens next.
            mActivity.runOnUiThread {
                appViewModel.clearPayState()

                try {
                    @Suppress("UNCHECKED_CAST") val productDataMap = (GsonUtils.fromJson(
                        productData, HashMap::class.java
                    )) as HashMap<String, Any>

                    @Suppress("UNCHECKED_CAST") val tellAndroidBuryDataMap = (GsonUtils.fromJson(
                        tellAndroidBuryData, HashMap::class.java
                    )) as HashMap<String, Any>
                    val param = getPublicParamsMap()
                    param.putAll(param)
                    // Later putAll calls overwrite earlier keys, so tellAndroidBuryData values win
                    // over productData values. ad_create_order is reported with 0 for resultCode 1
                    // and -1 otherwise.
                    param.putAll(productDataMap)
                    param.putAll(tellAndroidBuryDataMap)
                    if (resultCode == 1) {
                        logViewModel.reportLog(
                            "ad_create_order", 0, param
                        )
                    } else {
                        logViewModel.reportLog(
                            "ad_create_order", -1, param
                        )
                    }
                } catch (e: Exception) {
                    // Reached when either string fails to parse into a map. The two raw strings
                    // are then reported with code -2.
                    e.printStackTrace()
                    logViewModel.reportLog(
                        "ad_create_order", -2, mapOf(
                            "tellAndroidBuryData" to tellAndroidBuryData, "productData" to productData
                        )
                    )
                }
            }
        }

        @JavascriptInterface
        fun minorConsumptionProtection(type: Int) {
            mActivity.runOnUiThread {
                // Shown as a child fragment of this fragment on the main thread, because fragment
                // transactions must run there. type is passed to the dialog unchanged.
                MinorConsumptionProtectionNoticeDialog(type).show(
                    childFragmentManager, "MinorConsumptionProtectionNoticeDialog"
                )
            }
        }

        @JavascriptInterface
        fun openWechat() {
            try {
                // Starts the WeChat app's launcher activity by its explicit component in a new
                // task. If the app is missing, startActivity throws ActivityNotFoundException and
                // a toast is shown instead.
                val intent = Intent(Intent.ACTION_MAIN)
                val componentName = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.component = componentName
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                ToastUtils.showShort("检查到您手机没有安装微信，请安装后使用该功能")
            }
        }

        @JavascriptInterface
        fun getWechatOpenId(): String {
            val map = HashMap<String, Any>()
            // Returns "{}" when no open id is stored in weChatAccessOpenIdLiveData. Otherwise it
            // returns a JSON object with code 1 and info set to the stored value.
            if (mViewModel.weChatAccessOpenIdLiveData.value.isNullOrEmpty()) {
                return Gson().toJson(map)
            }
            map["code"] = 1
            map["info"] = mViewModel.weChatAccessOpenIdLiveData.value!!
            return Gson().toJson(map)
        }

        @JavascriptInterface
        fun checkNotificationPermission(): Boolean {
            // JPush's isNotificationEnabled returns an int, and any non-zero value is treated as
            // enabled.
            val res = JPushInterface.isNotificationEnabled(requireContext()) != 0
            LogUtils.i("checkNotificationPermission = $res")
            return res
        }

        @JavascriptInterface
        fun applyNotificationPermission() {
            LogUtils.i("applyNotificationPermission")
            // Does nothing when notifications are already on. Otherwise it opens the app's
            // notification settings with the package name and uid in several extras. If that start
            // throws, the same intent is switched to the app details screen. Both use request code
            // 1916.
            if (JPushInterface.isNotificationEnabled(requireContext()) == 0) {
                val applicationInfo = mActivity.applicationInfo
                val localIntent = Intent()
                try {
                    localIntent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    localIntent.putExtra(
                        "android.provider.extra.APP_PACKAGE", ContextUtil.getPackageName()
                    )
                    localIntent.putExtra("android.provider.extra.CHANNEL_ID", applicationInfo.uid)
                    localIntent.putExtra("app_package", ContextUtil.getPackageName())
                    localIntent.putExtra("app_uid", applicationInfo.uid)
                    startActivityForResult(localIntent, 1916)
                } catch (e: Exception) {
                    e.printStackTrace()
                    localIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    localIntent.putExtra("package", ContextUtil.getPackageName())
                    localIntent.data = Uri.fromParts("package", ContextUtil.getPackageName(), null)
                    startActivityForResult(localIntent, 1916)
                }
            }
        }

        @JavascriptInterface
        fun wechatAuthorization() {
            // Stops with a toast when the WeChat app is missing. Otherwise it sends an OAuth
            // request for the snsapi_userinfo scope with a fixed state string. The authorization
            // response comes back through the WeChat SDK's event handler, not through this method.
            val wxApi = WXAPIFactory.createWXAPI(this@GameMallFragment.requireContext(), "YOUR_WECHAT_APP_ID")
            if (!wxApi.isWXAppInstalled) {
                ToastUtils.showShort("您还未安装微信客户端")
                return
            }
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "adas_wx_login"
            wxApi.sendReq(req)
        }

        @JavascriptInterface
        fun refreshUserInfo() {
            // Posted to the main thread before asking appViewModel to refresh.
            handler.post {
                appViewModel.refreshUserInfo()
            }
        }
        @JavascriptInterface
        fun copyText(copyText: String) {
            // Copies the text as given, with no check for empty text, and confirms with a toast.
            ClipboardUtils.copyText(copyText)
            ToastUtils.showShort("复制成功")
        }
    }

    /**
     * Each lifecycle step is forwarded to AgentWeb after the fragment's own handling, so the web
     * view pauses, resumes and is torn down together with the fragment.
     */
    override fun onResume() {
        super.onResume()
        mAgentWeb?.webLifeCycle?.onResume()
    }


    override fun onPause() {
        super.onPause()
        mAgentWeb?.webLifeCycle?.onPause()
    }

    /**
     * After this, the AgentWeb view is destroyed and must not be used, though mAgentWeb still
     * refers to it.
     */
    override fun onDestroy() {
        super.onDestroy()
        mAgentWeb?.webLifeCycle?.onDestroy()
    }

    private fun toBannerWebView(bannerData: BannerData) {
        // The banner web screen receives the data under the "banner_data" extra.
        val intent = Intent(requireContext(), BannerWebViewActivity::class.java)
        intent.putExtra("banner_data", bannerData)
        startActivity(intent)
    }

    /**
     * 初始化一些公共参数
     */
    private fun getPublicParamsMap(): HashMap<String, Any> {
        // Returns a new map on each call, so a caller can add keys without affecting any other
        // report.
        return HashMap<String, Any>()
    }

    private fun addToolBar() {
        // Posted to the main thread. The toolbar is added back only when it has no parent, because
        // adding a view that already has one throws IllegalStateException. It is appended as the
        // last child of rootLayout.
        ThreadUtils.getMainHandler().post {
            if (mBinding.toolbar.parent == null) {
                mBinding.rootLayout.addView(mBinding.toolbar)
            }
        }
    }

    private fun removeToolBar() {
        // Acts only when the toolbar is found in rootLayout. It then makes the status bar
        // transparent and removes the toolbar, so repeated calls do nothing.
        ThreadUtils.getMainHandler().post {
            if (mBinding.rootLayout.findViewById<Toolbar>(com.jalvirel.game.R.id.toolbar) != null) {
                val immersionBar = ImmersionBar.with(this@GameMallFragment)
                immersionBar.transparentStatusBar()
                immersionBar.init()
                mBinding.rootLayout.removeView(mBinding.toolbar)
            }
        }
    }

    /**
     * 分享 web
     */
    private fun share(
        shareMedia: SHARE_MEDIA, url: String, title: String, img: String, description: String
    ) {
        // Builds a UMeng web share with a thumbnail loaded from img, sends it to the chosen
        // platform, and reports the outcome through uMShareListener.
        val web = UMWeb(url)
        web.title = title
        val umImage = UMImage(this@GameMallFragment.requireContext(), img)
        web.setThumb(umImage)
        web.setDescription(description)
        ShareAction(mActivity).withMedia(web).setPlatform(shareMedia).setCallback(uMShareListener).share()
    }

    /**
     * Sends 1 for success, 2 for error and 3 for cancel to reportShareResult. Every path dismisses
     * the share popup if one is showing, and only success also calls reportTask(2, 3). onStart
     * does nothing.
     */
    private val uMShareListener: UMShareListener = object : UMShareListener {
        override fun onStart(share_media: SHARE_MEDIA?) {
        }

        override fun onResult(share_media: SHARE_MEDIA?) {
            logViewModel.reportShareResult(1)
            ToastUtils.showShort(R.string.share_success)
            shareDialog?.dismiss()
            appViewModel.reportTask(2, 3)
        }

        override fun onError(share_media: SHARE_MEDIA?, throwable: Throwable?) {
            logViewModel.reportShareResult(2)
            ToastUtils.showShort(R.string.share_failed)
            shareDialog?.dismiss()
        }

        override fun onCancel(share_media: SHARE_MEDIA?) {
            logViewModel.reportShareResult(3)
            ToastUtils.showShort(R.string.share_cancel)
            shareDialog?.dismiss()
        }
    }

    fun share(
        url: String, title: String, img: String, description: String
    ) {
        // The popup can't be closed by an outside tap. Picking a platform in ShareDialog calls the
        // private overload with that SHARE_MEDIA, and sendShareLog tags the log with "web页面-"
        // followed by the url.
        shareDialog =
            XPopup.Builder(requireContext()).dismissOnTouchOutside(false)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onDismiss(popupView: BasePopupView?) {
                        super.onDismiss(popupView)
                        // Clearing the field means later share results do not try to dismiss a
                        // popup that is already closed.
                        shareDialog = null
                    }
                }).asCustom(ShareDialog(requireContext(), object : ShareDialog.ShareListener {
                    override fun share(share_media: SHARE_MEDIA) {
                        this@GameMallFragment.share(share_media, url, title, img, description)
                    }

                    override fun sendShareLog(platform: String) {
                        logViewModel.reportShareLog(platform, "web页面-$url")
                    }
                }, url))
        shareDialog?.show()
    }

    override fun layoutId(): Int {
        // ActivityWebBinding from this layout supplies the toolbar, toolbarBack and rootLayout
        // used above.
        return R.layout.activity_web
    }
}
