/*
 * Hosts the tabbed home screen and starts most of the flows that begin there. onCreate reads the
 * launch intent first. initView then sets up the pager and the token-reconnect receiver, fires the
 * startup requests and registers the LiveData observers, and only after that runs shareViewModel's
 * login check. Answers that call for a dialog become Action objects chained in
 * homeDialogActionList. The reconnect path runs real-name, age and anti-addiction checks and ends
 * in either loginGame or reconnectByQueueHistoryInfo, chosen by isQueuingGame. Tab clicks,
 * banners, the product page, reward ads and the double-back exit are also handled here.
 */
package com.dravovel.mobileirdc.ui.activity.main

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.URLUtil
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.dravovel.mobileirdc.app.utils.AdManagerHolder
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.dravovel.mobileirdc.ui.activity.web.NewUserProductActivity
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.channel.sdk.ChannelSdk
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.app.utils.CloudPcUtils
import com.dravovel.mobileirdc.app.utils.FloatViewUtils
import com.dravovel.mobileirdc.app.utils.TimeUtils
import com.dravovel.mobileirdc.app.utils.dialog.queue.Action
import com.dravovel.mobileirdc.app.utils.dialog.queue.AppUpdateDialogAction
import com.dravovel.mobileirdc.app.utils.dialog.queue.AppUpdateNewDialogAction
import com.dravovel.mobileirdc.app.utils.dialog.queue.AuthenticationDialogAction
import com.dravovel.mobileirdc.app.utils.dialog.queue.CloudGameReconnectDialogAction
import com.dravovel.mobileirdc.app.utils.dialog.queue.FirstChargeDialogAction
import com.dravovel.mobileirdc.app.utils.dialog.queue.FirstRechargeDialogAction
import com.dravovel.mobileirdc.app.utils.dialog.queue.QueueHistoryInfoDialogAction
import com.dravovel.mobileirdc.app.utils.dialog.queue.SignDialogAction
import com.dravovel.mobileirdc.app.utils.dialog.queue.SignDialogNewAction
import com.dravovel.mobileirdc.app.utils.dialog.queue.SignDialogNewRegistrationAction
import com.dravovel.mobileirdc.app.utils.dialog.queue.SignWelfareDialogAction
import com.dravovel.mobileirdc.app.utils.observe
import com.dravovel.mobileirdc.data.common.ApplicationIdConfig
import com.dravovel.mobileirdc.data.common.CacheKeys
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.common.QueueEventConfig
import com.dravovel.mobileirdc.data.model.bean.BannerData
import com.dravovel.mobileirdc.data.model.bean.ProductData
import com.dravovel.mobileirdc.data.model.bean.QueueHistoryInfo
import com.dravovel.mobileirdc.data.videmodel.MainActivityViewModel
import com.dravovel.mobileirdc.databinding.ActivityMainBinding
import com.dravovel.mobileirdc.ext.eventbus.EventBusManager
import com.dravovel.mobileirdc.ext.initMain
import com.dravovel.mobileirdc.ui.activity.game.GameDetailActivity
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.TomorrowRewardTipsDialog
import com.dravovel.mobileirdc.ui.activity.web.BannerWebViewActivity
import com.dravovel.mobileirdc.ui.activity.web.HighReturnActivity
import com.dravovel.mobileirdc.ui.dialog.AntiAddictionDialog
import com.dravovel.mobileirdc.ui.dialog.AuthenticationDialog
import com.dravovel.mobileirdc.ui.dialog.LoginDialog
import com.lxj.xpopup.core.BasePopupView
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.umeng.socialize.UMShareAPI
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.system.exitProcess

/**
 * viewModel, shareViewModel, logViewModel and binding are not declared in this class; they come
 * through BaseActivity, typed by the two generic arguments.
 */
class MainActivity : BaseActivity<MainActivityViewModel, ActivityMainBinding>() {

    /**
     * Stays null until initView registers a receiver here; onDestroy unregisters this same
     * instance.
     */
    private var tokenBroadcastReceiver: TokenReConnectBroadcastReceiver? = null

    /**
     * Handles only the "invalid_reconnect" action. It clears the app-wide token-invalid check
     * state and then asks the App to show its reconnect dialog, so the dialog belongs to App and
     * not to this screen.
     */
    private inner class TokenReConnectBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The filter already limits delivery to this action; checking it again keeps stray
            // intents from triggering a reconnect.
            if (intent.action == "invalid_reconnect") {
                App.instance.tokenInvalidCheckClear()
                App.instance.showReconnectDialog()
            }
        }
    }

    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 means the next
     * press always shows the toast.
     */
    private var exitTime: Long = 0

    /**
     * Set by the keep-queuing observer and cleared by the "reconnect_enter_game" event. Every
     * resume point reads it to choose between reconnectByQueueHistoryInfo and loginGame.
     */
    private var isQueuingGame = false

    /**
     * Holds the history handed over by the keep-queuing observer. The resume points dereference it
     * with !! whenever isQueuingGame is true.
     */
    private var queueHistoryInfo: QueueHistoryInfo? = null

    /**
     * Does nothing unless the reconnect-state LiveData holds a value. When it does, the queue is
     * marked active and GET_CONNECT_CONFIG is posted before the view model reconnects, and the
     * attempt is then logged with the value's gameId.
     */
    private fun loginGame() {
        viewModel.getCloudGameReconnectStateLiveData().value?.let {
            App.isSelfPurchaseVersion = true
            // Clearing the start time lets the queue flow that follows record a new one.
            App.queueStartTime = null
            shareViewModel.queueStateLiveData.value = true
            shareViewModel.postQueueEvent(QueueEventConfig.GET_CONNECT_CONFIG)
            viewModel.cloudGameReconnect(it)
            logViewModel.logReconnect(1, it.gameId)
        }
    }

    /**
     * Kept in a field so onDestroy can unregister the exact instance that initView registered.
     */
    private val onViewPager2PageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            logViewModel.logPageSelected(position)
        }
    }

    /**
     * The token is the only login signal used: a non-empty token shows the user-center label, and
     * an empty one shows the not-logged-in label.
     */
    private fun refreshLoginStatus() {
        if (Config.getToken().isNotEmpty()) {
            binding.mineLabel.setText(R.string.usercenter)
        } else {
            binding.mineLabel.setText(R.string.not_logged_in)
        }
    }

    override fun initDataBind() {
        super.initDataBind()
        // ClickProxy is bound into the layout, so the tab views call its methods directly.
        binding.click = ClickProxy()
    }

    override fun layoutId(): Int {
        return R.layout.activity_main
    }

    /**
     * Order matters here. The observers in createObservable have to be registered before
     * checkLoginState and tokenInvalidCheck run, so their results find a listener; LiveData still
     * hands the latest value to an observer that is registered late.
     */
    @SuppressLint("MissingPermission")
    override fun initView(savedInstanceState: Bundle?) {
        binding.mainViewModel = viewModel
        binding.appViewModel = shareViewModel
        // Persists two flags before anything else runs. The flag values are read outside this
        // class.
        SPStaticUtils.put("is_to_welcome", 2)
        SPStaticUtils.put("privacy_authorization_state", false)
        initView()
        initData()
        createObservable()
        shareViewModel.checkLoginState()
        // A logged-in user gets a token validity check, which can end in the "invalid_reconnect"
        // broadcast. A guest gets the login dialog straight away.
        if (Config.getToken().isNotEmpty()) {
            App.instance.tokenInvalidCheck()
        } else {
            showLogin()
        }
        refreshLoginStatus()
    }

    /**
     * Reads the launch source from the intent, or -1 when it is absent. Only splash (1), login (2)
     * and welcome (4) are logged. For example, source 3 from logout and source 5 from the beginner
     * guide are skipped, and so is -1.
     */
    private fun sendOpenAppLog() {
        val source = intent.getIntExtra(EXTRA_SOURCE, -1)
        LogUtils.i("sendOpenAppLog,source=$source")
        if (source == 1 || source == 2 || source == 4) {
            logViewModel.logOpenApp(source)
        }
    }

    /**
     * Sends the startup requests. The user-specific ones run only when a token exists. Their
     * answers come back through the observers that createObservable registers.
     */
    private fun initData() {
        if (Config.getToken().isNotEmpty()) {
            val source = intent.getIntExtra(EXTRA_SOURCE, -1)
            shareViewModel.setSourceType(source)
            shareViewModel.refreshUserInfo()
            // This is a local database read. When no user row is cached, the analytics login and
            // the distinct-id upload are both skipped.
            val userInfoData = AppDatabase.instance.userInfoDao.getUserInfoDataByNull()
            if (userInfoData != null) {
                SensorsDataAPI.sharedInstance().login(userInfoData.userId)
                SensorsDataAPI.sharedInstance().distinctId?.let {
                    shareViewModel.setDistinctIds(it, DeviceUtils.getAndroidID())
                }
            }

            viewModel.isValidPhone() // 获取是否验证过手机
        }
        // Everything from here down runs for guests as well as logged-in users.
        trackAppInstall()
        viewModel.getHomeAllDialog()
        viewModel.getVideoCodecSWAccelerationList()
        viewModel.getCloudPcPayConfig()
        viewModel.getCloudGameSwitch()
        shareViewModel.initConfig()
        shareViewModel.refreshAppConfig()
        // The three setPopupState calls pass fixed id/value pairs through to the shared view model
        // unchanged.
        shareViewModel.setPopupState(39, 1)
        shareViewModel.setPopupState(40, 2)
        shareViewModel.setPopupState(41, 3)
        shareViewModel.loadVipInfo()
    }

    /**
     * Applies the transparent status bar with dark icons, hooks the page-change logger onto the
     * pager and registers the token receiver.
     */
    private fun initView() {
        com.gyf.immersionbar.ImmersionBar.with(this).apply {
            transparentStatusBar()
            statusBarDarkFont(true)
            init()
        }
        binding.viewPager.registerOnPageChangeCallback(onViewPager2PageChangeCallback)
        tokenBroadcastReceiver()
    }

    private fun createObservable() {
        // A null advert is ignored, so the previously cached JSON stays in place.
        viewModel.getPublicAdvertisingLiveData().observe(this) { bean ->
            if (bean != null) {
                com.blankj.utilcode.util.CacheDiskStaticUtils.put("before_game_play_advert", GsonUtils.toJson(bean))
            }
        }
        // Maps the selected tab constant to a pager index. The mapping differs by layout because
        // the reduced layout has no cloud PC page. Tab values with no branch, such as 5 and 6,
        // leave the pager where it is.
        viewModel.getMainItemSelectLiveData().observe(this) {
            // A null value counts as switched on, so a null switch gives the four-tab layout.
            // Only an explicit false switches to the reduced layout.
            if (viewModel.getCloudGameSwitchLiveData().value != false) {
                // With the switch on: CLOUD_PC goes to 0, GAME_MALL and DISCOVERY both go to 1,
                // and USER_CENTER goes to 2.
                when (it) {
                    MAIN_CLOUD_PC -> {
                        binding.viewPager.setCurrentItem(0, false)
                    }

                    MAIN_GAME_MALL -> {
                        com.gyf.immersionbar.ImmersionBar.with(this).apply {
                            statusBarDarkFont(true)
                            statusBarColorInt(ContextCompat.getColor(this@MainActivity, R.color.transparent))
                            init()
                        }
                        binding.viewPager.setCurrentItem(1, false)
                    }

                    MAIN_DISCOVERY -> {
                        binding.viewPager.setCurrentItem(1, false)
                        com.gyf.immersionbar.ImmersionBar.with(this).apply {
                            statusBarDarkFont(true)
                            statusBarColorInt(ContextCompat.getColor(this@MainActivity, R.color.transparent))
                            init()
                        }
                    }

                    MAIN_USER_CENTER -> {
                        binding.viewPager.setCurrentItem(2, false)
                        com.gyf.immersionbar.ImmersionBar.with(this).apply {
                            statusBarDarkFont(true)
                            statusBarColorInt(ContextCompat.getColor(this@MainActivity, R.color.transparent))
                            init()
                        }
                    }
                }
            } else {
                // With the switch off, DISCOVERY goes to 0 and USER_CENTER goes to 1. CLOUD_PC and
                // GAME_MALL are ignored.
                when (it) {
                    MAIN_DISCOVERY -> {
                        binding.viewPager.setCurrentItem(0, false)
                        com.gyf.immersionbar.ImmersionBar.with(this).apply {
                            statusBarDarkFont(true)
                            statusBarColorInt(ContextCompat.getColor(this@MainActivity, R.color.transparent))
                            init()
                        }
                    }

                    MAIN_USER_CENTER -> {
                        binding.viewPager.setCurrentItem(1, false)
                        com.gyf.immersionbar.ImmersionBar.with(this).apply {
                            statusBarDarkFont(true)
                            statusBarColorInt(ContextCompat.getColor(this@MainActivity, R.color.transparent))
                            init()
                        }
                    }
                }
            }
        }
        // Appends the update dialog to the chain and starts the chain's last action at once, so an
        // update prompt does not wait for the home-dialog exit signal.
        observe(viewModel.getUpdateAppItemLiveData(), target = this) {
            addAction(AppUpdateNewDialogAction(this, it!!))
            if (homeDialogActionList.isNotEmpty()) {
                homeDialogActionList.last().start()
            }
        }
        // Null values are skipped. A non-null one clears getAllDialogState and then queues and
        // starts the update dialog the same way as the observer above.
        observe(viewModel.getUpdateDataInfoLiveData(), target = this) {
            if (it != null) {
                getAllDialogState.set(false)
                addAction(AppUpdateDialogAction(this, it))
                if (homeDialogActionList.isNotEmpty()) {
                    homeDialogActionList.last().start()
                }
            }
        }
        // Queued only. It shows once the chain is started, for example by the ALL_DIALOG_EXIT
        // signal.
        observe(viewModel.getQueueHistoryInfoLiveData(), target = this) {
            addAction(QueueHistoryInfoDialogAction(this, it, viewModel, shareViewModel))
        }
        viewModel.getKeepQueuingGameLiveData().observe(this) {
            // Records that the next real-name or phone result must resume this queue history
            // through `reconnectByQueueHistoryInfo`, not through `loginGame`. The flag is reset to
            // false when a normal reconnect is requested.
            isQueuingGame = true
            queueHistoryInfo = it
            val queueStatus = shareViewModel.queueStatusLiveData.value
            val queueType = shareViewModel.queueTypeLiveData.value
            val queueID = shareViewModel.queueIdLiveData.value
            // needQueue is true only when a queue id exists and none of the exclusions hold
            // (status 2, type 1, or status 1 with type 4). Example: status 1, type 3, id present
            // gives true, so real-name verification runs. Status 2 gives false, so the history
            // reconnects directly.
            val needQueue = !(queueStatus == 2 ||
                    (queueStatus == 1 && queueType == 1) ||
                    queueType == 1 ||
                    (queueStatus == 1 && queueType == 4)
                    ) && queueID != null
            if (needQueue) {
                showLoading("加载中...")
                viewModel.checkIsRealName()
            } else {
                viewModel.reconnectByQueueHistoryInfo(it)
            }
        }
        // Each reconnect-state value adds a reconnect dialog to the chain. The value itself is
        // what loginGame reads later.
        observe(viewModel.getCloudGameReconnectStateLiveData(), target = this) {
            addAction(CloudGameReconnectDialogAction(this, shareViewModel, logViewModel, it, viewModel))
        }
        // A non-null server list triggers a loading reconnect through the shared view model; null
        // only shows the connect-error toast.
        observe(viewModel.getRefreshServerList(), target = this) { bean ->
            if (bean != null) {
                showLoading("正在重新连接...")
                shareViewModel.reconnect(false)
            } else {
                ToastUtils.showShort(R.string.connect_error)
            }
        }
        // A dispatch result marks the queue active and asks the websocket manager singleton to
        // reconnect.
        observe(viewModel.cloudGameDispatchDataLiveData, target = this) {
            shareViewModel.queueStateLiveData.value = true
            MobileirdcWebSocketManage.getInstance().reconnect()
        }
        // The sign info is refreshed only when a result is present and its code is 0.
        viewModel.getObtainNewUserCdKeyLiveData().observe(this) { result ->
            if (result != null && result.code == 0) shareViewModel.refreshSignInfo()
        }
        // Turns each home-dialog key from the view model into a queued Action or a side effect.
        // Keys with no branch here, such as "not", "newPkg" and "firstRecharge_Advanced", are
        // ignored.
        viewModel.getMainDialogActionLiveData().observe(this) {
            if (it != null) {
                when (it) {
                    // The three member and VIP keys queue the same recharge dialog class and
                    // differ only in dialogType: 14, 13 and 9.
                    ALL_MEMBER_EXPIRE_RENEW_NEW -> {
                        val action =
                            FirstRechargeDialogAction(
                                this,
                                context = this,
                                dialogType = 14,
                                shareViewModel = shareViewModel,
                                logViewModel = logViewModel,
                            )
                        addAction(action)
                    }

                    ALL_MEMBER_EXPIRE_RENEW -> {
                        val action =
                            FirstRechargeDialogAction(
                                this,
                                context = this,
                                dialogType = 13,
                                shareViewModel = shareViewModel,
                                logViewModel = logViewModel,
                            )
                        addAction(action)
                    }

                    ALL_DIALOG_VIP_NOT -> {
                        val action =
                            FirstRechargeDialogAction(
                                this,
                                context = this,
                                dialogType = 9,
                                shareViewModel = shareViewModel,
                                logViewModel = logViewModel,
                            )
                        addAction(action)
                    }

                    // Queues no dialog. It only stores today's date as yyyy-MM-dd under the
                    // last-shown key.
                    ALL_DIALOG_VIP -> {
                        SPStaticUtils.put(
                            "last_show_play_night_dialog_time",
                            com.blankj.utilcode.util.TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd"))
                        )
                    }

                    // The authentication dialog is queued unless the queue status is exactly 2. A
                    // null status still queues it.
                    ALL_DIALOG_AUTH -> {
                        val queueStatus = shareViewModel.queueStatusLiveData.value
                        if (queueStatus == null || queueStatus != 2) {
                            addAction(AuthenticationDialogAction(this))
                        }
                    }

                    // This key only starts the chain. Every action added earlier is queued and
                    // waits for this signal, except the update dialogs, which start themselves.
                    ALL_DIALOG_EXIT -> {
                        if (homeDialogActionList.isNotEmpty()) {
                            homeDialogActionList.last().start()
                        }
                    }

                    ALL_DIALOG_SIGN -> {
                        if (ApplicationIdConfig.isNewSignChannel()) {
                            // return@observe ends the whole callback, so a missing sign state
                            // means no dialog for this key.
                            val data = viewModel.getSignStateResultLiveData().value ?: return@observe
                            SignDialogAction(this, data, this, shareViewModel).let { action ->
                                addAction(action)
                            }
                        } else {
                            val data = viewModel.getSignCountLiveData().value ?: return@observe
                            // A value of 0 in `signed` queues a sign-in dialog, and users for whom
                            // `App.IS_NOT_EXIST` holds get the registration variant. Once signed,
                            // only the tomorrow-reward tip may show, and only when a token exists.
                            if (data.signed == 0) {
                                if (App.IS_NOT_EXIST) {
                                    SignDialogNewRegistrationAction(
                                        supportFragmentManager,
                                        shareViewModel
                                    ).let { action ->
                                        addAction(action)
                                    }
                                } else if (SPStaticUtils.getBoolean("isShowWelfareDialog", true)) {
                                    addAction(SignWelfareDialogAction(supportFragmentManager, shareViewModel))
                                } else {
                                    SignDialogNewAction(supportFragmentManager, shareViewModel).let { action ->
                                        addAction(action)
                                    }
                                }
                            } else {
                                if (Config.getToken().isNotEmpty()) { // 如果是登录才显示
                                    if (shareViewModel.tomorrowRewardTipsLiveData.value == true) {
                                        TomorrowRewardTipsDialog().show(supportFragmentManager, "TomorrowRewardTipsDialog")
                                    }
                                }
                            }
                        }
                    }

                    // Both branches use dialogType 10. The reconnecting flag only decides whether
                    // FirstChargeDialogAction or FirstRechargeDialogAction gets queued.
                    ALL_DIALOG_FIRST_RECHARGE -> {
                        if (App.isReconnectGameOrComputer) {
                            FirstChargeDialogAction(
                                this,
                                context = this,
                                dialogType = 10,
                                shareViewModel = shareViewModel,
                                logViewModel = logViewModel,
                            )
                        } else {
                            FirstRechargeDialogAction(
                                this,
                                context = this,
                                dialogType = 10,
                                shareViewModel = shareViewModel,
                                logViewModel = logViewModel,
                            )
                        }.let { action ->
                            addAction(action)
                        }
                    }
                }
            }
        }
        // A server answer reconnects. No answer tears the queue down, in this order: logging
        // state, queue stop, toast, then queue-state false.
        observe(viewModel.cloudGameServerData, target = this) {
            if (it != null) {
                shareViewModel.reconnect(false)
            } else {
                logViewModel.setQueuingState(false)
                shareViewModel.stopQueue()
                ToastUtils.showShort(R.string.get_cloud_pc_failed)
                shareViewModel.queueStateLiveData.value = false
            }
        }
        // Under 180 the evaluation dialog always shows, and connect_id is stored only when a
        // session exists. At 180 or more both depend on the session. Example: time 100 with an
        // empty session shows the dialog and stores nothing; time 300 with an empty session does
        // nothing.
        observe(viewModel.logoutResultLiveData, target = this) {
            val time = it.timeValue
            if (time < 180) {
                showUseEvaluationDialog()
                if (it.sessionStr.isNotEmpty()) CacheDoubleStaticUtils.put("connect_id", it.sessionStr)
            } else {
                if (it.sessionStr.isNotEmpty()) {
                    CacheDoubleStaticUtils.put("connect_id", it.sessionStr)
                    showUseEvaluationDialog()
                }
            }
        }
        // This is the real-name gate reached from needQueue. It closes the loading indicator that
        // was shown before checkIsRealName, then decides between the authentication dialog, the
        // anti-addiction check and the resume path.
        viewModel.isRealNameLiveEvent().observe(this) {
            dismissLoading()
            // A blank ID-card field means the user has not been verified, so the non-dismissable
            // authentication popup opens and no reconnect happens.
            if (StringUtils.isSpace(it.idCardClient)) {
                com.lxj.xpopup.XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .setPopupCallback(object : com.lxj.xpopup.interfaces.SimpleCallback() {
                        override fun onDismiss(popupView: BasePopupView?) {
                            popupView?.dismiss()
                        }
                    })
                    .isDestroyOnDismiss(true)
                    .asCustom(AuthenticationDialog(this)).let {
                        (it as AuthenticationDialog).show()
                    }
            } else {
                // Verified but with no birthday: when the queue status is 1 the user has to
                // authenticate again, and any other status resumes.
                if (it.birthday.isEmpty()) {
                    val queueStatus = shareViewModel.queueStatusLiveData.value
                    if (queueStatus != null && queueStatus == 1) {
                        com.lxj.xpopup.XPopup.Builder(this)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .setPopupCallback(object : com.lxj.xpopup.interfaces.SimpleCallback() {
                                override fun onDismiss(popupView: BasePopupView?) {
                                    popupView?.dismiss()
                                }
                            })
                            .isDestroyOnDismiss(true)
                            .asCustom(AuthenticationDialog(this)).let {
                                (it as AuthenticationDialog).show()
                            }
                    } else {
                        if (isQueuingGame) {
                            viewModel.reconnectByQueueHistoryInfo(queueHistoryInfo!!)
                        } else {
                            loginGame()
                        }
                    }
                } else {
                    // Minors are held back only when the queue type is 3 and the status is not 2;
                    // those go through checkIndulge. Example: age 16, type 3, status 1 leads to
                    // checkIndulge, while age 16 with type 2 resumes at once.
                    if (TimeUtils.getAge(it.birthday) < 18) {
                        val queueType = shareViewModel.queueTypeLiveData.value
                        if (queueType != null && queueType == 3) {
                            val queueStatus = shareViewModel.queueStatusLiveData.value
                            if (queueStatus != null && queueStatus == 2) {
                                if (isQueuingGame) {
                                    viewModel.reconnectByQueueHistoryInfo(queueHistoryInfo!!)
                                } else {
                                    loginGame()
                                }
                            } else {
                                viewModel.checkIndulge()
                            }
                        } else {
                            if (isQueuingGame) {
                                viewModel.reconnectByQueueHistoryInfo(queueHistoryInfo!!)
                            } else {
                                loginGame()
                            }
                        }
                    } else {
                        if (isQueuingGame) {
                            viewModel.reconnectByQueueHistoryInfo(queueHistoryInfo!!)
                        } else {
                            loginGame()
                        }
                    }
                }
            }
        }
        // This is the result of checkIndulge. True opens the anti-addiction dialog and stops the
        // flow, and false resumes the reconnect.
        viewModel.isInLimitTimeRangeLiveData().observe(this) { isRealPhone ->
            if (isRealPhone) {
                AntiAddictionDialog().show(supportFragmentManager, "AntiAddictionDialog")
            } else {
                if (isQueuingGame) {
                    viewModel.reconnectByQueueHistoryInfo(queueHistoryInfo!!)
                } else {
                    loginGame()
                }
            }
        }
        // A resume signal from the shared view model takes the same fork as the end of the gate.
        shareViewModel.queueResumeLiveData.observe(this) {
            if (isQueuingGame) {
                viewModel.reconnectByQueueHistoryInfo(queueHistoryInfo!!)
            } else {
                loginGame()
            }
        }
        // Unlike the keep-queuing observer, this event clears isQueuingGame first. Because of
        // that, every path it opens ends in loginGame and not in a history reconnect.
        EventBusManager.observeEvent(this, "reconnect_enter_game") {
            isQueuingGame = false
            val queueStatus = shareViewModel.queueStatusLiveData.value
            val queueType = shareViewModel.queueTypeLiveData.value
            val queueID = shareViewModel.queueIdLiveData.value
            val needQueue = !(queueStatus == 2 ||
                    (queueStatus == 1 && queueType == 1) ||
                    queueType == 1 ||
                    (queueStatus == 1 && queueType == 4)
                    ) && queueID != null
            if (needQueue) {
                showLoading("加载中...")
                viewModel.checkIsRealName()
            } else {
                loginGame()
            }
        }
        // The phone-verification result from initData. Only true opens the login dialog, in mode
        // 2.
        observe(viewModel.isValidPhoneLiveData(), target = this) {
            showVerifyPhoneDialog(it)
        }
        // True shows the cloud PC tab and selects it. False hides the game-mall and cloud PC tabs
        // and selects discovery. In both cases the pager is then rebuilt for that layout.
        viewModel.getCloudGameSwitchLiveData().observe(this) { isLimit ->
            if (isLimit) {
                binding.layoutCloudPc.visibility = View.VISIBLE
                viewModel.getMainItemSelectLiveData().value = MAIN_CLOUD_PC
            } else {
                binding.layoutGameMall.visibility = View.GONE
                binding.layoutCloudPc.visibility = View.GONE
                viewModel.getMainItemSelectLiveData().value = MAIN_DISCOVERY
            }
            initViewPage(isLimit)
        }
    }

    private fun showVerifyPhoneDialog(isValidPhone: Boolean) {
        if (isValidPhone) {
            LoginDialog.show(this, 2)
        }
    }

    /**
     * The pager pages come from the initMain extension, and the switch decides which page set it
     * builds.
     */
    private fun initViewPage(cloudGameSwitch: Boolean) {
        binding.viewPager.initMain(this, cloudGameSwitch)
    }

    /**
     * `needFinish` is ignored. Raises the red-envelope float flag on the shared view model, which
     * BaseActivity answers with the login.
     */
    fun toLogin(needFinish: Boolean = false) {
        shareViewModel.redEnvelopeFloatLiveData.value = true
    }

    /**
     * Registered as not exported, so apps outside this one cannot send it the reconnect action.
     */
    private fun tokenBroadcastReceiver() {
        tokenBroadcastReceiver = TokenReConnectBroadcastReceiver()
        val tokenFilter = IntentFilter()
        tokenFilter.addAction("invalid_reconnect")
        ContextCompat.registerReceiver(
            this,
            tokenBroadcastReceiver,
            tokenFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * Starts true and is set to false when update info arrives.
     */
    private val getAllDialogState = AtomicBoolean(true)

    /**
     * Chain of queued home dialogs in insertion order. Each action is linked to the one added
     * after it, and nothing in this class removes entries.
     */
    private val homeDialogActionList: MutableList<Action> = ArrayList()

    /**
     * Reports the install to the analytics SDK with one fixed property. Any exception is printed
     * and swallowed, so startup continues.
     */
    private fun trackAppInstall() {
        try {
            val properties = JSONObject()
            properties.put("developer-default", "com.dravovel.mobileirdc")
            SensorsDataAPI.sharedInstance().trackAppInstall(properties)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Links the current tail to the new action through setNext before appending it. For example,
     * after adding A then B, A's next is B and last() returns B.
     */
    private fun addAction(action: Action) {
        if (homeDialogActionList.isNotEmpty()) {
            homeDialogActionList[homeDialogActionList.size - 1].setNext(action)
        }
        homeDialogActionList.add(action)
    }

    /**
     * Tells the base class that this screen shows the red-envelope float view.
     */
    override fun showRedEnvelopeFloatView(): Boolean {
        return true
    }

    /** Asks for the red-envelope float (the tabs ask for it when a guest taps what needs login). */
    fun showRedEnvelopeFloatView(show: Boolean) {
        shareViewModel.redEnvelopeFloatLiveData.value = show
    }

    /**
     * Bound as binding.click. The tab handlers skip a click on the tab that is already selected,
     * so reselecting neither logs nor re-sets the LiveData.
     */
    inner class ClickProxy {

        fun clickCloudPC() {
            val mainItem = viewModel.getMainItemSelectLiveData().value
            if (mainItem == null || mainItem != MAIN_CLOUD_PC) {
                logViewModel.logTabClick(MAIN_CLOUD_PC)
                viewModel.getMainItemSelectLiveData().value = MAIN_CLOUD_PC
            }
        }

        fun clickDiscovery() {
            val mainItem = viewModel.getMainItemSelectLiveData().value
            if (mainItem == null || mainItem != MAIN_DISCOVERY) {
                logViewModel.logTabClick(MAIN_DISCOVERY)
                viewModel.getMainItemSelectLiveData().value = MAIN_DISCOVERY
            }
        }

        /**
         * Opens a web page for a logged-in user without changing the selected tab; a guest is sent
         * to login instead.
         */
        fun clickGameMall() {
            if (Config.getToken().isNotEmpty()) {
                BannerWebViewActivity.start(
                    this@MainActivity,
                    "https://h5.gamestore.example/gameStore/index.html#/",
                    ""
                )
            } else {
                toLogin(true)
            }
        }

        /**
         * The tab click is logged even for a guest, who is then sent to login and stays on the
         * current tab.
         */
        fun clickUserCenter() {
            val mainItem = viewModel.getMainItemSelectLiveData().value
            if (mainItem == null || mainItem != MAIN_USER_CENTER) {
                logViewModel.logTabClick(MAIN_USER_CENTER)
                if (Config.getToken().isNotEmpty()) {
                    viewModel.getMainItemSelectLiveData().value = MAIN_USER_CENTER
                } else {
                    toLogin(true)
                }
            }
        }
    }

    /**
     * Tears down in this order: the foreground service, both float-view helpers, the page
     * callback, then the token receiver that initView registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopForegroundService()
        FloatViewUtils.hideFloatView()
        FloatViewUtils.dismissFloatView()
        binding.viewPager.unregisterOnPageChangeCallback(onViewPager2PageChangeCallback)
        unregisterReceiver(tokenBroadcastReceiver)
    }

    /**
     * Needs two back presses within 2000 ms to exit. Example: a press at 10000 ms with exitTime 0
     * shows the toast and is consumed; a press at 11500 ms ends the process with status 0; a press
     * at 12500 ms would only toast again.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - exitTime > 2000) {
                Toast.makeText(this, getString(R.string.exit_app_message), Toast.LENGTH_SHORT).show()
                exitTime = System.currentTimeMillis()
                return true
            } else {
                exitProcess(0)
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Public entry point for other screens and fragments; it passes straight through to
     * loadAdvertising.
     */
    fun palyAdvert(advertID: String, fromType: Int = 0) {
        loadAdvertising(advertID, fromType)
    }

    /** Loads the reward video [advertID] and plays it once cached; [fromType] is logged. */
    private fun loadAdvertising(advertID: String, fromType: Int) {
        // Vertical reward-video slot, built from the advert code id as given.
        val adSlot = AdSlot.Builder().setCodeId(advertID).setOrientation(TTAdConstant.VERTICAL).build()
        AdManagerHolder.get().createAdNative(this).loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String?) {
                LogUtils.i("loadAdvertising $fromType onError code: $code message: $message")
                // Failure is reported as state -1 along with the SDK's code and message; a
                // successful load reports state 2.
                shareViewModel.updateRewardAdState(-1, code, message)
            }

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                shareViewModel.updateRewardAdState(2)
            }

            override fun onRewardVideoCached() {}

            override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                // The ad is shown only from the cached callback that carries it. A null ad and the
                // overload without arguments do nothing.
                ad?.showRewardVideoAd(this@MainActivity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test")
            }
        })
    }

    /** The banner's product: its quick-pay page, whose result (PAY_SUCCESS 10 once paid) the cloud PC tab hears. */
    private fun showProductDialog(productData: ProductData) {
        startActivityForResult(
            Intent(this, NewUserProductActivity::class.java).putExtra(NewUserProductActivity.EXTRA_PRODUCT_DATA, productData),
            NewUserProductActivity.REQUEST_CODE
        )
    }

    /**
     * The result is always forwarded to the share SDK first. A result from the product page
     * becomes purchaseEvent. Result codes 5 and 6 switch to the cloud PC or discovery tab whatever
     * the request code was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        if (requestCode == NewUserProductActivity.REQUEST_CODE) viewModel.purchaseEvent.value = resultCode
        if (resultCode == 5) {
            viewModel.getMainItemSelectLiveData().value = MAIN_CLOUD_PC
        }
        if (resultCode == 6) {
            viewModel.getMainItemSelectLiveData().value = MAIN_DISCOVERY
        }
    }

    /**
     * Routes by link text in this order: a group-join key, a valid URL that needs login, the
     * cached product, the high-return page. A null or empty link only logs the click.
     */
    fun clickBanner(bannerData: BannerData) {
        logViewModel.logBannerClick(bannerData.id)
        bannerData.link_url?.let { url ->
            if (url.isNotEmpty()) {
                if (url.contains("jump_qq_group")) {
                    try {
                        // Takes the text after the first "="; for example "jump_qq_group?key=abc"
                        // gives "abc". A link without "=" throws, and the catch swallows it.
                        val key = url.split("=")[1]
                        CloudPcUtils.joinQQGroup(this, key)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (URLUtil.isValidUrl(url)) {
                    if (Config.getToken().isNotEmpty()) {
                        val intent = Intent(this, BannerWebViewActivity::class.java)
                        intent.putExtra("banner_data", bannerData)
                        startActivity(intent)
                    } else {
                        toLogin(true)
                    }
                } else if (url == "product_data") {
                    logViewModel.logProductType(1)
                    // Reads the product saved in the double cache under "product_data" and casts
                    // it to ProductData before opening the product page.
                    val productData = CacheDoubleStaticUtils.getParcelable(
                        "product_data",
                        CacheKeys.productDataCreator
                    )
                    showProductDialog(productData as ProductData)
                } else if (url == "hight_return_activity") {
                    // The high-return page is started for result with request code 221;
                    // onActivityResult only reacts to its result codes 5 and 6.
                    startActivityForResult(Intent(this, HighReturnActivity::class.java), 221)
                }
            }
        }
    }

    /**
     * Runs when the activity is brought back with a new intent, for example after login. It
     * refreshes login info and sets the tab label by the same token rule as refreshLoginStatus.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (Config.getToken().isNotEmpty()) {
            shareViewModel.updateLoginInfo()
            binding.mineLabel.setText(R.string.usercenter)
        } else {
            binding.mineLabel.setText(R.string.not_logged_in)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The status bar is set before super.onCreate, which leads into initView.
        BarUtils.setStatusBarColor(this, 0)
        BarUtils.setStatusBarLightMode(this, true)
        super.onCreate(savedInstanceState)
        setTitle("首页")
        if (Config.getToken().isNotEmpty()) {
            shareViewModel.refreshUserInfo()
        }
        ChannelSdk.getInstance().setContext(applicationContext)
        // A deep link with a non-empty gameId query parameter opens that game's detail page. The
        // id is converted with toInt.
        intent.data?.let { uri ->
            val gameId = uri.getQueryParameter("gameId") ?: ""
            if (gameId.isNotEmpty()) {
                GameDetailActivity.start(this, gameId.toInt())
            }
        }
        sendOpenAppLog()
        // The queue state is checked after the launch source has been logged.
        shareViewModel.checkQueueState()
    }

    companion object {
        /**
         * Tab selection values held in the view model's item-select LiveData. The TASK values 5
         * and 6 have no branch in the tab observer.
         */
        const val MAIN_CLOUD_PC = 1
        const val MAIN_GAME_MALL = 2
        const val MAIN_DISCOVERY = 3
        const val MAIN_USER_CENTER = 4
        const val MAIN_USER_CENTER_TASK = 5
        const val MAIN_USER_CENTER_TASK_VISIT = 6

        /**
         * Intent extra key whose value is compared with the SOURCE constants in sendOpenAppLog.
         */
        const val EXTRA_SOURCE = "source"

        const val SOURCE_SPLASH = 1
        const val SOURCE_LOGIN = 2
        const val SOURCE_LOGOUT = 3
        const val SOURCE_WELCOME = 4
        const val SOURCE_BEGINNER_GUIDE = 5

        /**
         * Keys matched by the home-dialog observer; values without a branch there are ignored.
         */
        const val ALL_DIALOG_INIT = "not"
        const val ALL_DIALOG_VIP = "vip"
        const val ALL_DIALOG_VIP_NOT = "vipNot"
        const val ALL_DIALOG_FIRST_RECHARGE = "firstRecharge"
        const val ALL_DIALOG_FIRST_RECHARGE_ADVANCED = "firstRecharge_Advanced"
        const val ALL_DIALOG_NEW_PKG = "newPkg"
        const val ALL_DIALOG_SIGN = "sign"
        const val ALL_MEMBER_EXPIRE_RENEW = "memberExpireRenew"
        const val ALL_MEMBER_EXPIRE_RENEW_NEW = "memberExpireRenew2"
        const val ALL_DIALOG_AUTH = "auth"
        const val ALL_DIALOG_EXIT = "exit"

        /**
         * Mutable companion fields that live as long as the process and are shared by every
         * instance; nothing in this class reads them.
         */
        var RECYCLER_VIEW_SCROLLED_Y_COUNT = 0

        var isShowCount = true
    }

}
