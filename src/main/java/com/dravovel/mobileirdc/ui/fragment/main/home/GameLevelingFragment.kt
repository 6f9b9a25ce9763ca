/*
 * Hosts a game leveling order page in an AgentWeb view and gives it native functions through the
 * JsBridge object, registered under the name "android". The web view is built only in
 * lazyLoadData, so agentWeb stays null until then, and the pause, resume and destroy forwards all
 * use safe calls. Bridge methods run on the WebView's JavaScript thread, so several of them move
 * to the main thread before they show dialogs, load urls or refresh state. Payment, share and ad
 * events from the page become parameter maps that are recorded through logViewModel, while order,
 * share and user state goes to shareViewModel and mViewModel. The popupView field is shared
 * between the share dialog and shareListener, so either side can close the dialog.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.alipay.sdk.util.H5PayResultModel as WebPayResult
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import cn.jpush.android.api.JPushInterface
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.channel.sdk.ChannelSdk
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.blankj.utilcode.util.ClipboardUtils
import com.dravovel.mobileirdc.app.utils.CloudPcUtils
import com.dravovel.mobileirdc.data.common.CacheKeys
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.common.UserHelper
import com.dravovel.mobileirdc.data.model.bean.BannerData
import com.dravovel.mobileirdc.data.model.bean.ProductData
import com.dravovel.mobileirdc.data.model.bean.db.AssistantAccountData
import com.dravovel.mobileirdc.data.network.ApiConfig
import com.dravovel.mobileirdc.databinding.FragmentGameLevelingBinding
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
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.utils.ContextUtil
import com.dravovel.mobileirdc.R
import org.json.JSONException
import org.json.JSONObject
import popup.PopupCallbackAdapter
import java.util.HashMap

@SensorsDataFragmentTitle(title = "首页游戏代练")
class GameLevelingFragment : BaseFragment<BannerWebViewViewModel, FragmentGameLevelingBinding>() {
    /**
     * Null until initAgentWeb runs from lazyLoadData; JsBridge keeps its own reference to the same
     * instance.
     */
    private var agentWeb: AgentWeb? = null
    /**
     * The share dialog now on screen: showShareDialog sets it, the dialog's onDismiss clears it,
     * and shareListener dismisses it on success, error or cancel.
     */
    private var popupView: BasePopupView? = null
    override fun layoutId(): Int = R.layout.fragment_game_leveling

    /**
     * Receives the outcome of a share started in doShare. Each outcome records its own code
     * through recordShareEvent (1 success, 2 error, 3 cancel), shows a toast and closes the
     * dialog; onStart does nothing.
     */
    private val shareListener = object : UMShareListener {
        /**
         * 分享开始的回调
         * @param platform 平台类型
         */
        override fun onStart(platform: SHARE_MEDIA?) {

        }

        /**
         * 分享成功的回调
         * @param platform 平台类型
         */
        override fun onResult(platform: SHARE_MEDIA?) {
            logViewModel.recordShareEvent(1)
            ToastUtils.showShort(R.string.share_success)
            popupView?.dismiss()
            // Only a successful share is also reported to shareViewModel, always with the fixed
            // arguments 2 and 3.
            shareViewModel.reportShareSuccess(2, 3)

        }

        /**
         * 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
            logViewModel.recordShareEvent(2)
            ToastUtils.showShort(R.string.share_failed)

            popupView?.dismiss()
        }

        /**
         * 分享取消的回调
         * @param platform 平台类型
         */
        override fun onCancel(platform: SHARE_MEDIA?) {
            logViewModel.recordShareEvent(3)
            ToastUtils.showShort(R.string.share_cancel)

            popupView?.dismiss()
        }
    }

    /**
     * Builds the web view inside the binding's linearLayout at match-parent size (-1, -1), with a
     * default progress indicator of height 3, then loads the order page.
     */
    private fun initAgentWeb() {
        // The page always gets channel 10. With a yunToken of T the query becomes
        // h5channel=10&yunToken=T; without a token it stays h5channel=10.
        var url = "https://leveling.example/order/index?h5channel=" + 10
        if (shareViewModel.yunToken.value != null) {
            url = "$url&yunToken=${shareViewModel.yunToken.value}"
        }
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(mDatabind.linearLayout, LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(ContextCompat.getColor(requireContext(), android.R.color.holo_blue_light), 3)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(url)
        // Exposes JsBridge to page scripts as window.android; the !! calls rely on the assignment
        // above having produced an instance.
        agentWeb!!.jsInterfaceHolder?.addJavaObject("android", JsBridge(agentWeb!!))
        // Turns off the overscroll effect at the page edges.
        agentWeb!!.webCreator?.webView?.overScrollMode = View.OVER_SCROLL_NEVER
        // useWideViewPort lets the page's viewport meta tag decide the layout width.
        agentWeb!!.agentWebSettings?.webSettings?.useWideViewPort = true
    }

    /**
     * Returns the parent only when it is a HomeFragment, so the toolbar call in onResume is
     * skipped when another fragment hosts this one.
     */
    private fun getHomeFragment(): HomeFragment? {
        val parent = parentFragment
        if (parent !is HomeFragment) {
            return null
        }
        return parent
    }

    /**
     * Sets light status bar text through ImmersionBar, with 0.2 as the status bar alpha passed to
     * it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(false, 0.2f)
            init()
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // The web view is created here, on the first lazy load, not in initView.
        initAgentWeb()
    }

    override fun onResume() {
        super.onResume()
        agentWeb?.webLifeCycle?.onResume()
        // Sets the parent's toolbar colour to full strength (1f) each time this page resumes.
        getHomeFragment()?.changeParentFragmentToolbarColor(1f)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onPause() {
        super.onPause()
        // Forwards the pause to AgentWeb; before lazyLoadData has built the view this does
        // nothing.
        agentWeb?.webLifeCycle?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the web view when the fragment itself is destroyed, not when only its view is.
        agentWeb?.webLifeCycle?.onDestroy()
    }

    @Suppress("SameParameterValue")
    private fun doShare(share_media: SHARE_MEDIA,
                        url: String,
                        title: String,
                        img: String,
                        desc: String) {
        // Wraps the link as a UMWeb card with a title, a thumbnail loaded from img and a
        // description, then shares it on the chosen platform; shareListener receives the outcome.
        val web = UMWeb(url)
        web.title = title//标题
        web.setThumb(UMImage(requireContext(), img))  //缩略图
        web.description = desc//描述
        ShareAction(mActivity).withMedia(web)
                .setPlatform(share_media)//传入平台
                .setCallback(shareListener)//回调监听器
                .share()
    }

    /**
     * Shows the platform picker. Tapping outside does not close it, so it ends only through a
     * dismiss call, and onDismiss then clears popupView.
     */
    fun showShareDialog(url: String, title: String, img: String, description: String) {
        val builder = XPopup.Builder(requireContext())
                .dismissOnTouchOutside(false)
                .setPopupCallback(object : PopupCallbackAdapter() {
                    override fun onDismiss(popupView: BasePopupView?) {
                        super.onDismiss(popupView)
                        this@GameLevelingFragment.popupView = null
                    }
                })
        // Choosing a platform shares the same url, title, image and description that opened the
        // dialog.
        popupView = builder.asCustom(ShareDialog(requireContext(), object : ShareDialog.ShareListener {
            override fun share(share_media: SHARE_MEDIA) {
                doShare(share_media, url, title, img, description)
            }

            // Records which source started the share, tagged with the page url.
            override fun sendShareLog(str: String) {
                logViewModel.recordShareSource(str, "web页面-$url")
            }
        }, url))
        popupView?.show()
    }


    inner class JsBridge(private val agent: AgentWeb) {
        /**
         * Main-thread handler that moves work off the JavaScript thread before dialogs are shown,
         * urls are loaded or user info is refreshed.
         */
        private val handler: Handler = Handler(Looper.getMainLooper())
        /**
         * Order numbers already handled by isPayOrderResult. They are kept for the bridge's
         * lifetime, so repeated results for one order start only one status query.
         */
        private val payOrderIds = arrayListOf<String>()


        @JavascriptInterface
        fun back() {
        }

        @JavascriptInterface
        fun setNavBarStyle(style: Int) {
            // Any non-zero style turns on light status bar mode and 0 turns it off; this runs on
            // the UI thread because it changes window flags.
            mActivity.runOnUiThread {
                BarUtils.setStatusBarLightMode(mActivity, style != 0)
            }
        }

        @JavascriptInterface
        fun bindAccount(json: String) {
            // Saves a Steam account that the page sends as JSON with gameAccount and gamePassword.
            // If either field is missing or empty, a toast is shown and nothing is saved.
            val assistantAccountData = AssistantAccountData()
            val bindAccountBean = Gson().fromJson(json, BindAccountBean::class.java)
            if (bindAccountBean.gameAccount.isNullOrEmpty()) {
                ToastUtils.showShort("账号为空！")
                return
            }
            if (bindAccountBean.gamePassword.isNullOrEmpty()) {
                ToastUtils.showShort("密码为空！")
                return
            }
            // The record has no game id, uses a fixed name and icon, and is stamped with the
            // current time as its last use.
            assistantAccountData.gameId = ""
            assistantAccountData.gameAccount = bindAccountBean.gameAccount ?: ""
            assistantAccountData.gamePassword = bindAccountBean.gamePassword ?: ""
            assistantAccountData.useTime = System.currentTimeMillis()
            assistantAccountData.gameName = "Steam"
            assistantAccountData.gameIcon = ("https://wx4.sinaimg.cn/orj360/0080aDgJgy1h0hmcx1iw2j305k05kq3j.jpg")
            // Hands the record to the view model with 0 as the first argument.
            mViewModel.saveNewAssistantAccount(0, assistantAccountData)
        }

        @JavascriptInterface
        fun wechatAuthorization() {
            val appid = "YOUR_WECHAT_APP_ID"
            // Starts WeChat login with the user-info scope. The state value comes back in WeChat's
            // response, so the reply can be matched to this request.
            val mWxApi = WXAPIFactory.createWXAPI(requireContext(), appid)
            val isInstalled: Boolean = mWxApi.isWXAppInstalled
            if (!isInstalled) {
                ToastUtils.showShort("您还未安装微信客户端")
                return
            }
            val req = SendAuth.Req()
            //授权读取用户信息
            req.scope = "snsapi_userinfo"
            //自定义信息
            req.state = "adas_wx_login"
            //向微信发送请求
            mWxApi.sendReq(req)
        }

        @JavascriptInterface
        fun getWechatOpenId(): String {
            // Returns JSON for the page: {"code":1,"info":openId} once mViewModel holds a
            // non-empty open id, otherwise an empty object {}.
            val map = hashMapOf<String, Any>()
            val value = mViewModel.weChatAccessOpenIdLiveData.value
            if (!value.isNullOrEmpty()) {
                map["code"] = 1
                map["info"] = value
            }
            return Gson().toJson(map)

        }

        @JavascriptInterface
        fun instantPlay(gameId: String) {
            // gameId must be a decimal integer string, because toInt throws NumberFormatException
            // on anything else; jumpGameDetail opens the same screen in the same way.
            GameDetailActivity.start(requireContext(), gameId.toInt())

        }

        @JavascriptInterface
        fun jumpGameDetail(gameId: String) {
            GameDetailActivity.start(requireContext(), gameId.toInt())
        }


        /**
         * Loads a pay url in this web view with the login token added. payUrl must already have a
         * query: ...?order=5 becomes ...?order=5&token=T. The same url and headers are then passed
         * to JSHookAop.loadUrl.
         */
        private fun loadPayUrl(payUrl: String, bridge: JsBridge, extraHeaders: HashMap<String, String>) {
            val realUrl = "${payUrl}&token=${Config.getToken()}"
            val webView = bridge.agent.webCreator?.webView
            if (webView != null) {
                webView.loadUrl(realUrl, extraHeaders)
                JSHookAop.loadUrl(webView, realUrl, extraHeaders)
            }
        }

        @JavascriptInterface
        fun weiXinPay(wxPayInfo: String) {
            // The Referer header goes with the pay url. The load happens only when WeChat is
            // installed, and it is posted to the main thread because WebView calls must run there.
            val extraHeaders = hashMapOf<String, String>()
            extraHeaders["Referer"] = "http://pay.example"
            if (CloudPcUtils.isWeixinAvilible()) {
                handler.post {
                    loadPayUrl(wxPayInfo, this@JsBridge, extraHeaders)
                }
            } else {
                ToastUtils.showShort("请先安装微信")
            }
        }

        @JavascriptInterface
        fun aliPay(aliPayInfo: String) {
            // The Alipay SDK checks whether the url is a payment it can take over (true asks it to
            // show loading); its result goes to handlePayReturn.
            PayTask(mActivity).payInterceptorWithUrl(aliPayInfo, true) {
                handlePayReturn(it)
            }
        }

        @JavascriptInterface
        fun toContactUsActivity() {
            startActivity(Intent(requireContext(), HelpCenterActivity::class.java))
        }

        @JavascriptInterface
        fun toMemberPrivilegeActivity() {
            MemberPrivilegeActivity.start(requireContext(), 6)

        }

        @JavascriptInterface
        fun toCloudPay() {
            val intent = Intent(requireContext(), CloudPayActivity::class.java)
            intent.putExtra("source", 9)
            // Opens cloud pay with source 9 and request code 10, so the result comes back to this
            // fragment's onActivityResult.
            startActivityForResult(intent, 10)

        }

        @JavascriptInterface
        fun immediateWithdrawal() {
            MyWalletActivity.start(requireContext(), 1)
        }

        @JavascriptInterface
        fun isPayOrderResult(result: String) {
            // Handles a pay result JSON from the page, parsed on the UI thread; it must contain an
            // order_no string.
            LogUtils.i("isPayOrderResult: $result")
            mActivity.runOnUiThread {
                try {
                    val jsonObject = JSONObject(result)
                    // A missing order_no key makes JSONObject throw, and a non-string value fails
                    // the cast; both cases land in the catch below.
                    val orderNo = jsonObject["order_no"] as String?
                    if (!orderNo.isNullOrEmpty() && !payOrderIds.contains(orderNo)) {
                        // The first result for a new order stores its number, logs it with code 0
                        // and starts order state polling in shareViewModel. A repeated or empty
                        // order number is ignored without logging.
                        payOrderIds.add(orderNo)
                        val paramMap = getParamMap()
                        paramMap["result"] = result
                        logViewModel.recordPayEvent("pay_order_result", 0, paramMap)
                        shareViewModel.rotationQueryOrderState(jsonObject)
                    }
                } catch (t: Throwable) {
                    // Input that cannot be parsed is logged with code -1 together with the raw
                    // text.
                    val paramMap = getParamMap()
                    paramMap["result"] = result
                    logViewModel.recordPayEvent("pay_order_result", -1, paramMap)
                }

            }

        }


        /**
         * 打开系统通知设置页面。
         */
        @JavascriptInterface
        fun applyNotificationPermission() {
            LogUtils.i("applyNotificationPermission")
            // JPush reports 0 when notifications are off. Only then is a settings screen opened;
            // otherwise nothing happens.
            if (0 == JPushInterface.isNotificationEnabled(requireContext())) {
                //未设置打开通知权限
                val info = mActivity.applicationInfo
                val intent = Intent()
                // First tries the app notification settings screen, filling both the standard
                // extras and the app_package and app_uid extras; both attempts use request code
                // 1916.
                try {
                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, ContextUtil.getPackageName())
                    intent.putExtra(Settings.EXTRA_CHANNEL_ID, info.uid)
                    intent.putExtra("app_package", ContextUtil.getPackageName())
                    intent.putExtra("app_uid", info.uid)
                    startActivityForResult(intent, 1916)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // If that screen cannot be started, the same intent, still carrying the
                    // earlier extras, is changed to open the app details screen for this package.
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.putExtra("package", ContextUtil.getPackageName())
                    intent.data = Uri.fromParts("package", ContextUtil.getPackageName(), null)
                    startActivityForResult(intent, 1916)
                }
            }
        }

        /**
         * 判断通知权限是否开启。
         * @return 通知权限开启状态
         */
        @JavascriptInterface
        fun checkNotificationPermission(): Boolean {
            // True unless JPush reports 0, so any non-zero state counts as enabled.
            val notificationEnable = 0 != JPushInterface.isNotificationEnabled(requireContext())
            LogUtils.i("checkNotificationPermission = $notificationEnable")
            return notificationEnable
        }

        /**
         * 加入qq群
         * @param key 加群的key值。
         */
        @JavascriptInterface
        fun joinGroup(key: String) {
            // Acts only when joining fails: a non-empty key is copied to the clipboard so the user
            // can search for it by hand, and an empty key only shows a failure toast.
            if (!CloudPcUtils.joinQQGroup(requireContext(), key)) {
                if (key.isNotEmpty()) {
                    ClipboardUtils.copyText(key)
                    ToastUtils.showShort("QQ群号码已复制")
                } else {
                    ToastUtils.showShort("QQ群加入失败")
                }
            }
        }

        /**
         * 查看防沉迷系统状态。
         * @return  防沉迷系统状态。1开启/ 0关闭
         */
        @JavascriptInterface
        fun isTurnOnAntiAddiction(key: String): String {
            // Returns "0" unless realNameState is 1 and antiAddictionState is 3. In that case, an
            // empty idCardClient or birthday shows AuthenticationDialog, key "isOpen" returns "1",
            // and every other path returns "". User info is read from the database on the calling
            // thread.
            val userInfoData = AppDatabase.getInstance().userInfoDao().getUserInfo()
            val realNameStatus = shareViewModel.realNameState.value
            if (realNameStatus != null && realNameStatus == 1) {
                val isAnState = shareViewModel.antiAddictionState.value
                if (isAnState != null && isAnState == 3) {
                    if (StringUtils.isEmpty(userInfoData.idCardClient)) {
                        // The dialog is posted to the main thread, and the method still returns ""
                        // at once without waiting for it.
                        handler.post {
                            (XPopup.Builder(requireContext())
                                    .dismissOnBackPressed(false)
                                    .dismissOnTouchOutside(false)
                                    .setPopupCallback(object : PopupCallbackAdapter() {})
                                    .isDestroyOnDismiss(true)
                                    .asCustom(AuthenticationDialog(requireContext())) as AuthenticationDialog).show()
                        }
                    } else {
                        if (userInfoData.birthday.isEmpty() && shareViewModel.realNameState.value == 1) {
                            handler.post {
                                (XPopup.Builder(requireContext())
                                        .dismissOnBackPressed(false)
                                        .dismissOnTouchOutside(false)
                                        .setPopupCallback(object : PopupCallbackAdapter() {})
                                        .isDestroyOnDismiss(true)
                                        .asCustom(AuthenticationDialog(requireContext())) as AuthenticationDialog).show()
                            }
                            return ""
                        }
                        // Example: realNameState 1, antiAddictionState 3, id card and birthday
                        // both set, key "isOpen" returns "1"; any other key returns "".
                        if ("isOpen" == key) {
                            if (shareViewModel.realNameState.value == 1) {
                                return "1"
                            }
                            if (shareViewModel.realNameState.value == 2) {
                                return "0"
                            }
                        }
                    }
                    return ""
                }
            }
            return "0"
        }

        /**
         * 消费功能未成年人防沉迷提示。
         */
        @JavascriptInterface
        fun minorConsumptionProtection(type: Int) {
            mActivity.runOnUiThread {
                // The notice dialog is shown on the UI thread as a child of this fragment, with
                // type passed through unchanged.
                MinorConsumptionProtectionNoticeDialog(type)
                        .show(childFragmentManager, "MinorConsumptionProtectionNoticeDialog")
            }

        }

        /**
         * H5广告内容下单
         */
        @JavascriptInterface
        fun tellAndroidBuryData(adLogType: Int, tellAndroidBuryData: String, productData: String) {
            LogUtils.i("tellAndroidBuryData: $tellAndroidBuryData productData: $productData")
            mActivity.runOnUiThread {
                // Pay state is cleared first. Product fields and then bury fields are merged into
                // one map, so a key present in both keeps the bury value.
                shareViewModel.clearPayState()
                try {
                    val productDataMap = GsonUtils.fromJson<HashMap<String, Any>>(productData, HashMap::class.java)
                    val tellAndroidBuryDataMap = GsonUtils.fromJson<HashMap<String, Any>>(tellAndroidBuryData, HashMap::class.java)
                    val paramMap = getParamMap()
                    paramMap.putAll(paramMap)
                    paramMap.putAll(productDataMap)
                    paramMap.putAll(tellAndroidBuryDataMap)
                    // adLogType 1 is logged with code 0 and any other value with -1; a JSON parse
                    // failure is logged with -2 and both raw strings.
                    if (adLogType == 1) {
                        logViewModel.recordPayEvent("ad_create_order", 0, paramMap)
                    } else {
                        logViewModel.recordPayEvent("ad_create_order", -1, paramMap)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    logViewModel.recordPayEvent("ad_create_order", -2, mapOf("tellAndroidBuryData" to tellAndroidBuryData, "productData" to productData))

                }


            }
        }

        /**
         * 打开微信应用。
         */
        @JavascriptInterface
        fun openWechat() {
            try {
                // Opens WeChat's launcher activity by explicit component in a new task.
                // ActivityNotFoundException, raised when WeChat is not installed, shows an install
                // hint.
                val intent = Intent(Intent.ACTION_MAIN)
                val cmp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.component = cmp
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                ToastUtils.showShort("检查到您手机没有安装微信，请安装后使用该功能")
            }

        }

        /**
         * 复制所选文本到系统剪贴板。
         */
        @JavascriptInterface
        fun copyText(msgCopy: String) {
            ClipboardUtils.copyText(msgCopy)
            ToastUtils.showShort("复制成功")
        }

        /**
         * 显示或隐藏键盘。
         */
        @JavascriptInterface
        fun handle_keyboard(boolean: Boolean) {
            // true shows the soft keyboard; false hides it using the root layout's window token.
            if (boolean) {
                KeyboardUtils.showSoftInput()
            } else {
                KeyboardUtils.hideSoftInput(mDatabind.linearLayout) //将根布局传入
            }

        }

        /**
         * JS主动获取APP上的用户数据。
         * @param mode 模式
         */
        @JavascriptInterface
        fun getUserData(mode: String): String {
            // Returns one field for each mode. userid, name and headImg come from the cached user
            // info and are empty when nothing is cached; token comes from Config; phone comes from
            // the database row. Unknown modes return an empty string.
            return when (mode) {
                "userid" -> CacheDoubleStaticUtils.getParcelable("user_info_data", CacheKeys.userInfoCreator)?.userId ?: ""
                "token" -> Config.getToken()
                "name" -> CacheDoubleStaticUtils.getParcelable("user_info_data", CacheKeys.userInfoCreator)?.name ?: ""
                "headImg" -> CacheDoubleStaticUtils.getParcelable("user_info_data", CacheKeys.userInfoCreator)?.headImg ?: ""
                "phone" -> AppDatabase.getInstance().userInfoDao().getUserInfo().phone
                else -> ""
            }
        }

        /**
         * 上报H5日志。
         */
        @JavascriptInterface
        fun sendLog(act: String, code: Int, jsonParams: String) {
            // Parses jsonParams into a map and records it under act and code; if the JSON cannot
            // be parsed, runCatching drops the whole call without logging.
            runCatching {
                val paramsMap = GsonUtils.fromJson<HashMap<String, Any>>(jsonParams, HashMap::class.java)
                logViewModel.recordPayEvent(act, code, paramsMap)
            }
        }

        @JavascriptInterface
        fun payResult(jsonParams: Int, payJsonData: String) {
            // Parsing and reporting run on the main thread in recordPayResult; this two-argument
            // form is separate from payResult(code) further down.
            handler.post { recordPayResult(payJsonData, jsonParams) }
        }

        /**
         * 处理一些动作，比如“刷新用户信息”
         */
        @JavascriptInterface
        fun refreshUserInfo() {
            handler.post {
                // The refresh is posted to the main thread.
                shareViewModel.refreshUserInfo()
            }
        }

        @JavascriptInterface
        fun jumpMoreGame() {
            startActivity(Intent(requireContext(), GameTypeActivity::class.java))
        }

        @JavascriptInterface
        fun withdrawal() {
            startActivity(Intent(requireContext(), MyWalletActivity::class.java))
        }

        /**
         * Logs the web pay result. For code 1 it also reports the purchase to the channel layer,
         * and in every case it ends with the result toast.
         */
        private fun recordPayResult(payJsonData: String, jsonParams: Int) {
            // Expects a JSON object wrapped in one outer character on each side with escaped
            // quotes. For example "{\"id\":5}" with its quotes becomes {"id":5} after the first
            // and last characters and every backslash are removed.
            val paramJson = payJsonData.substring(1, payJsonData.length - 1)
            val payResultCode = jsonParams
            val product = GsonUtils.fromJson(paramJson.replace("\\", ""), ProductData::class.java)
            val paramsMap = GsonUtils.fromJson<HashMap<String, Any>>(paramJson.replace("\\", ""), HashMap::class.java)
            val paramMap = getParamMap()
            paramMap["resultCode"] = payResultCode
            paramMap["payResultJson"] = payJsonData
            // Parsed fields are added after resultCode and payResultJson, so a payload field with
            // either name replaces them.
            paramMap.putAll(paramsMap)
            LogUtils.i("pay_result_web $payResultCode + $paramMap")

            logViewModel.recordPayEvent("pay_result_web", payResultCode, paramMap)
            if (payResultCode == 1) {
                if (ChannelSdk.getInstance().isEnabled()) {
                    // The price is converted to hundredths and truncated by toInt; for example,
                    // product_price 9.9 gives 990.
                    val price = (product.product_price * 100).toInt()
                    shareViewModel.reportPayAmount(price)
                } else {
                    // When ChannelSdk is not enabled, the result is reported through
                    // reportPayResult with the product name, id and price and whether the user
                    // counts as new.
                    val userInfoData = AppDatabase.getInstance().userInfoDao().getUserInfo()
                    val userId = userInfoData.userId
                    val client = UserHelper.isNewUser(userInfoData)
                    ChannelSdk.getInstance().reportPayResult("cloudpay", product.product_name, "${product.id}", "unknow", product.product_price, true, userId, client)
                }
            }
            // Ends with the same toast and user refresh as the page-callable payResult(code).
            payResult(payResultCode)
        }

        @JavascriptInterface
        fun toOtherPage(url: String, title: String, showType: Int) {
            // Invalid urls are ignored. A valid url opens in BannerWebViewActivity with a
            // timestamp id, the given showType and title.
            if (URLUtil.isValidUrl(url)) {
                val data = BannerData(
                        System.currentTimeMillis().toString(),
                        showType,
                        url,
                        title,
                        "",
                        0,
                        1
                )
                openBanner(data)
            }
        }

        @JavascriptInterface
        fun share(json: String) {
            try {
                // Reads title, desc, img and url. A missing key makes JSONObject throw, and the
                // share is dropped after the stack trace is printed; a JSON null becomes the text
                // "null".
                val jsonObject = JSONObject(json)
                val title = jsonObject["title"].toString()
                val desc = jsonObject["desc"].toString()
                val img = jsonObject["img"].toString()
                val url = jsonObject["url"].toString()
                handler.post { showShareDialog(url, title, img, desc) }

            } catch (e: Exception) {
                e.printStackTrace();
            }
        }

        /**
         * 支付结果提示，成功时刷新用户信息。
         */
        @JavascriptInterface
        fun payResult(payResultCode: Int) {
            // Code 1 means success: it shows the success toast and refreshes user info. Any other
            // code shows the failure toast.
            if (payResultCode == 1) {
                ToastUtils.showShort(R.string.pay_success)
                shareViewModel.refreshUserInfo()
            } else {
                ToastUtils.showShort(R.string.pay_failure)
            }
        }

        /**
         * 分享邀请好友链接。
         */
        @JavascriptInterface
        @Throws(JSONException::class)
        fun share() {
            // Builds the invite share with a fixed title and description and a link carrying the
            // current userId, then sends it through share(json) so it opens the same dialog.
            val jsonObject = JSONObject()
            jsonObject.put("title", "邀好友,领现金")
            jsonObject.put("desc", "邀好友,领现金")
            jsonObject.put("img", "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimage.biaobaiju.com%2Fuploads%2F20190610%2F17%2F1560159102-EYNsuHBOwd.jpg&refer=http%3A%2F%2Fimage.biaobaiju.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1628347431&t=17d20166910fdec7928765b33bedd8ec")
            jsonObject.put("url", ApiConfig.SHARE_INVITE_URL + "?userId=" + AppDatabase.getInstance().userInfoDao().getUserInfo().userId)
            share(jsonObject.toString())
        }

        private fun handlePayReturn(payReturn: WebPayResult) {
            // Acts only when Alipay returns a non-empty url. The "#/" after huodong/index.html is
            // removed, and the url is then loaded in this web view on the main thread.
            if (payReturn.returnUrl.isNotEmpty()) {
                val payResultUrl = payReturn.returnUrl
                val realUrl = payResultUrl.replace("huodong/index.html#/", "huodong/index.html")
                handler.post {
                    loadReturnUrl(realUrl)
                }
            }
        }

        private fun loadReturnUrl(url: String) {
            loadUrlInWeb(url)
        }

        private fun loadUrlInWeb(url: String) {
            // Loads the url in the bridge's own AgentWeb view and passes the load to JSHookAop; if
            // the web view no longer exists, nothing happens.
            val webView = agent.webCreator?.webView
            if (webView != null) {
                webView.loadUrl(url)
                JSHookAop.loadUrl(webView, url)
            }
        }
    }

    /**
     * Returns a new empty map on each call, so callers can fill it without affecting other events.
     */
    private fun getParamMap(): HashMap<String, Any> {
        return HashMap()
    }

    private fun openBanner(bannerData: BannerData) {
        // Opens the banner web screen with bannerData passed as the "banner_data" extra.
        val intent = Intent(requireContext(), BannerWebViewActivity::class.java)
        intent.putExtra("banner_data", bannerData)
        startActivity(intent)
    }

}
