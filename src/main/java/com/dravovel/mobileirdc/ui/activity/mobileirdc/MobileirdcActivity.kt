/*
 * Runs a remote cloud game or cloud PC session. It reads the session event from the launching
 * intent, waits for the app-scoped view model's device-report timeout config, then attaches a
 * MobileirdcFragment that runs the stream. While that loads, a 100-step countdown drives a
 * progress bar and tip text. The countdown pauses at 30, 60 and 85 until the fragment reports each
 * loading step through getLoadingResult. Physical keyboards, captured mice, gamepads and Bluetooth
 * or USB hot-plug events are caught here and forwarded to the fragment or to SettingsViewModel as
 * stream messages. Every normal exit goes through finishMobileirdc, which keeps the first result
 * code, disconnects once and finishes half a second later.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.graphics.drawable.Drawable
import android.hardware.input.InputManager
import android.hardware.usb.UsbDevice
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.AttributeSet
import android.view.InputDevice
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.transition.Transition
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.gyf.immersionbar.BarHide
import com.dravovel.channel.sdk.ChannelSdk
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.app.manage.WebSocketMessages
import com.dravovel.mobileirdc.app.utils.AdManagerHolder
import com.dravovel.mobileirdc.app.utils.CloudPcUtils
import com.dravovel.mobileirdc.app.utils.FloatViewUtils
import com.dravovel.mobileirdc.app.utils.USBKeyBoardMapping
import com.dravovel.mobileirdc.app.utils.LimitScrollerView
import com.dravovel.mobileirdc.app.utils.PhysicalKeyUtils
import com.dravovel.mobileirdc.app.utils.handler.ControllerHandler
import com.dravovel.mobileirdc.app.utils.handler.KeyCodeUtil
import com.dravovel.mobileirdc.data.common.CacheKeys
import com.dravovel.mobileirdc.data.common.ConditionCommon
import com.dravovel.mobileirdc.data.model.bean.BannerData
import com.dravovel.mobileirdc.data.model.bean.HistoryQueueInfo
import com.dravovel.mobileirdc.data.model.bean.ReportDevTypeTimeOutConfig
import com.dravovel.mobileirdc.data.model.bean.WebrtcTipsBean
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.model.event.CreateSessionCBEvent
import com.dravovel.mobileirdc.databinding.ActivityMobileirdcBinding
import com.dravovel.mobileirdc.ext.BluetoothUtils
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.dravovel.mobileirdc.ext.eventbus.EventBusManager
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OffMachineSettlementDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.ReconnectTipsHorizontalDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.RepairConfirmDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.viewmodel.SettingsViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.countdown.CountdownTimer
import com.dravovel.mobileirdc.ui.activity.mobileirdc.countdown.control.CountdownControl
import com.dravovel.mobileirdc.ui.activity.web.BannerWebViewActivity
import com.dravovel.mobileirdc.ui.activity.web.CloudPayActivity
import com.dravovel.mobileirdc.ui.view.MobileirdcFloatViewUtils
import com.dravovel.mobileirdc.ui.view.MobileirdcFloatViewUtilsSimpleListener
import com.dravovel.mobileirdc.ui.view.QueueReminderDialog
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.umeng.socialize.UMShareAPI
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.internal.CustomAdapt
import org.json.JSONObject

/**
 * Implements CustomAdapt so AutoSize scales layouts against a 667 dp design size. It also receives
 * the fragment's loading progress, which updateLoadingProgress draws only for cloud PC sessions.
 */
class MobileirdcActivity : BaseActivity<MobileirdcViewModel, ActivityMobileirdcBinding>(), CustomAdapt,
    MobileirdcFragment.OnChangeGameLoadingProgressListener {

    companion object {
        const val EXTRA_SESSION = "session"
        // 重试连接的最大次数
        const val MAX_TR_TRY_COUNT = 1
        /**
         * Message id the startup-timeout handler mHandler reacts to; setTransparentBackGround and
         * onDestroy drop any pending message with it.
         */
        const val MESSAGE_WHAT = 1001
        const val SHOW_RETRY_CONNECT_DIALOG_TIME = 65000L
        // FC 游戏的平台类型
        const val FC_GAME_PLATFORM_ID = 2
    }

    /**
     * Set on the first focus gain, so the ad check in onWindowFocusChanged runs at most once per
     * activity instance, even if the user has not paid and the load fails.
     */
    private var hasLoadedAd = false
    private lateinit var mTTAdNative: TTAdNative
    private var mTTFullScreenVideoAd: TTFullScreenVideoAd? = null
    /**
     * Counts repairs confirmed from the float view; each confirm adds one and is never reset here.
     */
    var repairedVersion = 0
    /**
     * Holds loadingValue plus one at the moment the search_game step arrived. The countdown
     * switches the tip text when loadingValue reaches this value plus five.
     */
    var searchGameLoadingValue = 0
    private lateinit var cd: CountdownControl
    /**
     * Set when the float view's leave action starts and cleared when the get-off dialog is
     * dismissed.
     */
    var isUploadFile = false
    var isSearchGame = false
    /**
     * Once true, every countdown tick resumes the countdown, so the pauses at 60 and 85 no longer
     * hold the bar.
     */
    var isStartGame = false
    /**
     * Last value the countdown pushed, from 0 to 100; onStartGameSuccess posts start_up only when
     * this is at least 85.
     */
    var loadingValue = 0
    /**
     * Play time handed to getOff, kept so the saveSteamFileTime observer can choose between result
     * codes 992 and 998 after the save returns.
     */
    var userUseTime = 0L
    /**
     * Created in initControllerHandler and registered as an input device listener; onDestroy
     * unregisters it and clears its callback.
     */
    var controllerHandler: ControllerHandler? = null
    /**
     * Set when a Bluetooth or USB attach event identified a keyboard or mouse; while set, the
     * fallback "undetected device" reports are not sent.
     */
    private var isUsbDetectsKeyBoard = false
    private var isUsbDetectsMouse = false
    /**
     * One-shot flags: once the fallback report for an unrecognised keyboard or mouse has gone out,
     * it is not sent again for this activity.
     */
    private var isSendUsbConnectKeyBoard = false
    private var isSendUsbConnectMouse = false
    private var clickBlueKeyBoardFlag = false
    /**
     * Session read from the launching intent. While null, no fragment is attached and the exit
     * result carries is_cloud_game false.
     */
    private var sessionCBEvent: CreateSessionCBEvent? = null
    private var mobileirdcFragment: MobileirdcFragment? = null
    private var bluetoothAdapter: BluetoothAdapter? = null
    private var receiver: BluetoothMonitorReceiver? = null
    /**
     * Number of retryConnect calls so far, compared against MAX_TR_TRY_COUNT; it is never reset,
     * so only the first retry builds a new fragment.
     */
    var currentTrTryConnectCount = 0
    /** 跑马灯 */
    private val webRtcTipsList: ArrayList<WebrtcTipsBean> = ArrayList()
    private var adapter: MyLimitScrollAdapter? = null
    private lateinit var mobileirdcFloatViewUtils: MobileirdcFloatViewUtils
    /**
     * Last progress seen by updateLoadingProgress from either source; it is sent with the
     * background report.
     */
    private var currentProgress = 0
    // 当前重连的类弹窗
    private var reconnectTipsHorizontalDialog: ReconnectTipsHorizontalDialog? = null
    /**
     * Activity-scoped settings view model; besides the settings events it also carries gamepad
     * messages to the stream.
     */
    private val settingsViewModel: SettingsViewModel by viewModels()
    /**
     * Taken from the application's shared provider, so it outlives this activity and its LiveData
     * may already hold a value from an earlier session.
     */
    private val mobileirdcViewModel: com.dravovel.mobileirdc.event.MobileirdcViewModel by lazy {
        (application as BaseApp).getAppViewModelProvider().get(com.dravovel.mobileirdc.event.MobileirdcViewModel::class.java)
    }

    /**
     * Reports foreground as status 0 and background as status 1, each with the fragment's game
     * start state (0 without a fragment). It is registered in initView and unregistered in
     * onDestroy.
     */
    private val appStatusChangeListener = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {
            // true 表示在前台
            mobileirdcFragment?.setAppForeground(true)
            val map = hashMapOf(
                "gameStartState" to (mobileirdcFragment?.getGameStartState() ?: 0)
            )
            logViewModel.reportAppStatus("app_status", 0, map)
        }

        override fun onBackground(activity: Activity?) {
            // false 表示在后台
            mobileirdcFragment?.setAppForeground(false)
            val map = hashMapOf(
                "gameStartState" to (mobileirdcFragment?.getGameStartState() ?: 0)
            )
            logViewModel.reportAppStatus("app_status", 1, map)
        }
    }
    // 启动超时
    private val mHandler = Handler { msg ->
        if (msg.what == MESSAGE_WHAT) {
            // The timeout expects a stored connect config, because the !! throws otherwise. It
            // reports loading error 3, then shows the same timeout dialog type 16 that a second
            // retryConnect shows.
            val cloudGameConfig = AppDatabase.instance.currentConnectConfigDao().getCurrentConnectConfig()
            val map = HashMap<String, Any>()
            map["game_id"] = cloudGameConfig!!.cloudGameId
            map["server_name"] = cloudGameConfig.serverName
            logViewModel.reportLoadingError("loading_error", 3, map)
            showReconnectTipsHorizontalDialog(R.string.startup_timeout, 16)
        }
        // Returning false lets the Handler also run its own handleMessage, which a plain Handler
        // leaves empty.
        false
    }
    /**
     * One-shot listener: after the first layout pass it loads the loading-screen image and removes
     * itself. onDestroy removes it again in case no layout pass ever happened.
     */
    private var onOnGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                loadSpecialImage()
                mDatabind.content.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    // finishMobileirdc 首次传入的结果码 默认-1
    private var finishResultCode = -1

    override fun createObserver() {
        super.createObserver()
        // Attaching the fragment waits for this config. Removing the observers after the first
        // delivery keeps a later value from attaching a second fragment. Because the view model is
        // app-scoped, a value it already holds is delivered as soon as the activity is started.
        mobileirdcViewModel.appReportDevTypeTimeOutConfig.observe(this) {
            attachMobileirdcFragment()
            // one stream each: the config a reconnected stream screen asks for is that screen's own
            mobileirdcViewModel.appReportDevTypeTimeOutConfig.removeObservers(this)
        }
        // Running out of time ends the session through insufficientBalance with result code 994; a
        // false value is ignored.
        shareViewModel.timeRunOut.observe(this) { state ->
            if (state) {
                runOutOfTime()
            }
        }
        /**
         * WebSocket 状态
         */
        EventBusManager.observeEvent(this, "data_acquisition_failed") { _: Boolean ->
            showReconnectTipsHorizontalDialog(R.string.data_acquisition_failed, 11)
        }
        // The connection timeout shows dialog type 14, which showReconnectTipsHorizontalDialog
        // reports as loading error 9. The data-acquisition failure above uses type 11 and error 8.
        EventBusManager.observeEvent(this, "connection_timed_out") { _: Boolean ->
            showReconnectTipsHorizontalDialog(R.string.connection_timed_out, 14)
        }
        // The settings dialog's hang-up page: leave for now, a hang-up the server took, and get-off.
        settingsViewModel.leaveTemporarilyEvent.observe(this) { leaveTemporarily() }
        // Its pay entrances (立即充值, 开通VIP, the VIP-only standby times) open the recharge centre, told which.
        settingsViewModel.payEntranceType.observe(this) { toPayActivity(it) }
        // The dialog-menu view model is scoped to this activity. A true hang-up value ends with
        // result 995, a true settlement value opens the get-off dialog, and false values are
        // ignored.
        ViewModelProvider(this)[MobileDialogMenuViewModel::class.java].apply {
            hangUpLiveData.observe(this@MobileirdcActivity) { if (it) onHangUp() }
            settlementLiveData.observe(this@MobileirdcActivity) { if (it) showGetOffDialog() }
        }
        // Fires after saveSteamFileTime completes for a logged-in user. The bound 180 is
        // inclusive: userUseTime 180 gives 992 and 181 gives 998.
        viewModel.saveSteamFileTimeLiveEvent.observe(this) {
            if (userUseTime <= 180L) {
                finishMobileirdc(992)
            } else {
                finishMobileirdc(998)
            }
        }
    }

    /**
     * Dismisses and forgets the current reconnect dialog, so at most one is ever shown and
     * onFirstFrameRendered can clear it.
     */
    private fun dismissReconnectTipsHorizontalDialog() {
        reconnectTipsHorizontalDialog?.dismiss()
        reconnectTipsHorizontalDialog = null
    }

    /**
     * 只保留第一次传入的结果码
     */
    fun finishMobileirdc(resultCode: Int = -1) {
        // Later calls skip this block, so the first code wins and disconnect runs once. For
        // example, finishMobileirdc(998) followed by finishMobileirdc(996) still ends with result
        // 998.
        if (finishResultCode == -1) {
            finishResultCode = resultCode
            mobileirdcFragment?.disconnect()
        }
        // Every call posts its own finish 500 ms after the disconnect. The argument passed on is
        // only logged there, because the result comes from finishResultCode.
        ThreadUtils.getMainHandler().postDelayed({
            finishMobileirdcActivity(resultCode)
        }, 500L)
    }

    fun finishMobileirdcActivity(resultCode: Int = -1) {
        LogUtils.i("finishMobileirdc resultCode: $resultCode")
        // Turns off auto reconnect on the shared socket manager before the activity closes.
        MobileirdcWebSocketManage.instance.setAutoReconnect(false)
        // When called directly, as the reconnect dialog's confirm does with 997, finishResultCode
        // is still -1 and becomes 996. The activity result is then 996 and event time 8 is
        // reported, while resultCode only reaches the log.
        if (finishResultCode == -1) {
            finishResultCode = 996
        }
        // A failure in AutoSize.cancelAdapt is printed and ignored, so it cannot stop the finish.
        try {
            AutoSize.cancelAdapt(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (finishResultCode == 996) {
            logViewModel.reportEventTime(8)
        }
        if (finishResultCode != -1) {
            // The result intent tells the caller whether the session was a cloud PC, false when no
            // session was read.
            val intent = Intent()
            intent.putExtra("is_cloud_game", sessionCBEvent?.isCloudPc ?: false)
            setResult(finishResultCode, intent)
        }
        finishAfterTransition()
    }

    /**
     * Plain get-off: reports event time 2 and ends with 998 whatever the play time, unlike
     * getOff(playTime), which may save time first or return 992.
     */
    fun getOff() {
        logViewModel.reportEventTime(2)
        finishMobileirdc(998)
    }

    fun retryConnect() {
        // MAX_TR_TRY_COUNT is 1, so the first call attaches a new fragment, and a later call,
        // with the count above the limit, shows the timeout dialog instead.
        if (++currentTrTryConnectCount > MAX_TR_TRY_COUNT) {
            // Both branches switch to the UI thread, so the dialog and fragment work run there
            // whichever thread calls.
            runOnUiThread {
                showReconnectTipsHorizontalDialog(R.string.startup_timeout, 16)
            }
        } else {
            runOnUiThread {
                // Builds a fresh fragment from the same session and swaps it in with replace,
                // unlike attachMobileirdcFragment's add, so the previous fragment leaves
                // frame_layout. With an empty uuid or roomUrl the new fragment is kept in the
                // field but not shown.
                val createSessionEvent = sessionCBEvent
                if (createSessionEvent != null) {
                    val fragment = MobileirdcFragment.getInstance(createSessionEvent)
                    mobileirdcFragment = fragment
                    mobileirdcFragment!!.setOnChangeGameLoadingProgressListener(this)
                    if (createSessionEvent.uuid.isNotEmpty() && createSessionEvent.roomUrl.isNotEmpty()) {
                        FragmentUtils.replace(supportFragmentManager, mobileirdcFragment!!, R.id.frame_layout)
                    }
                }
            }
        }
    }

    /**
     * All four flags are ignored; this overload only runs retryConnect().
     */
    fun retryConnect(
        onFirstFrameRenderedSuccess: Boolean,
        requestReportDevTypeState: Boolean,
        currentIsCloudGame: Boolean,
        cloudGameStartState: Boolean
    ) {
        retryConnect()
    }

    /**
     * Reads the selected cloud game from the double cache. initView removes that entry for cloud
     * PC sessions, so there it returns null.
     */
    fun getCloudGame(): SpareadGame? {
        return com.blankj.utilcode.util.CacheDoubleStaticUtils.getParcelable(
            "SELECT_CLOUD_GAME",
            CacheKeys.getCurrentCloudGameCreator(),
            null
        )
    }

    /**
     * Each recognised step sets the bar to the current loadingValue and resumes the countdown
     * paused at 30, 60 or 85; other step names change nothing. Arriving at search_game with
     * loadingValue 60 stores 61, so the next tip appears at 66. start_game also reports the game
     * start.
     */
    fun getLoadingResult(step: String, result: Boolean) {
        if (step == "init_game_env" && step != "start_game_timeout") {
            updateLoadingProgress(loadingValue, true)
            cd.resume()
        } else if (step == "search_game" && step != "start_game_timeout") {
            updateLoadingProgress(loadingValue, true)
            isSearchGame = true
            cd.resume()
            searchGameLoadingValue = loadingValue + 1
        } else if (step == "start_game" && step != "start_game_timeout") {
            // From here on every countdown tick resumes, so the remaining pauses no longer stop
            // the bar.
            isStartGame = true
            val isReconnect = com.blankj.utilcode.util.CacheDoubleStaticUtils.getParcelable(
                "isReconnect",
                CacheKeys.getIsReconnectCreator(),
                0
            )
            val loadingConfig = AppDatabase.instance.currentConnectConfigDao().getCurrentConnectConfig()
            // The first argument is true when the stored config has no dispatchData, the same test
            // other reports send as is_reconnect.
            logViewModel.reportStartGame(loadingConfig?.dispatchData == null, getCloudGame()?.id, getMobileirdcUUId())
            updateLoadingProgress(loadingValue, true)
            cd.resume()
        }
    }

    /**
     * Null until initFloatView has run; initView calls it first, so later callers normally get the
     * instance.
     */
    fun getMobileirdcFloatViewUtils(): MobileirdcFloatViewUtils? {
        if (::mobileirdcFloatViewUtils.isInitialized) {
            return mobileirdcFloatViewUtils
        }
        return null
    }

    /**
     * Returns an empty string when there is no session.
     */
    fun getMobileirdcUUId(): String {
        return sessionCBEvent?.uuid ?: ""
    }

    /**
     * Logged-in users save play time through the view model first, and its
     * saveSteamFileTimeLiveEvent observer then finishes. Guests finish at once, with 992 for 180
     * or less and 998 above. FILE_REFRESH is posted on each path.
     */
    fun getOff(playTime: Long) {
        userUseTime = playTime
        logViewModel.reportEventTime(2)
        // 是否登录了
        if (AppDatabase.instance.userInfoDao().getUserInfoDataByNull() != null) {
            AppDatabase.instance.currentConnectConfigDao().getCurrentConnectConfig()?.cloudGameId?.let {
                viewModel.saveSteamFileTime(it)
            }
        } else if (playTime <= 180L) {
            finishMobileirdc(992)
        } else {
            finishMobileirdc(998)
        }
        EventBusManager.postBoolean("FILE_REFRESH")
    }

    /**
     * Falls back to ReportDevTypeTimeOutConfig(15, 1, 0) until the app-scoped view model holds a
     * value.
     */
    fun getReportDevTypeTimeOutConfig(): ReportDevTypeTimeOutConfig {
        return mobileirdcViewModel.appReportDevTypeTimeOutConfig.value ?: ReportDevTypeTimeOutConfig(15, 1, 0)
    }

    /**
     * Result code 994; shareViewModel.timeRunOut turning true also ends here.
     */
    fun insufficientBalance() {
        finishMobileirdc(994)
    }

    private fun runOutOfTime() {
        insufficientBalance()
    }

    /**
     * Reports event time 3 with whether this is a cloud game, the game id (-1 for cloud PCs) and
     * whether the desktop screen is showing, then exits with 999. onBackground exits with the same
     * code after a different report.
     */
    fun leaveTemporarily() {
        val map = HashMap<String, Any>()
        val connectConfig = AppDatabase.instance.currentConnectConfigDao().getCurrentConnectConfig()
        if (connectConfig != null) {
            map["is_cloud_game"] = connectConfig.isCloudGame
            if (connectConfig.isCloudGame) {
                map["game_id"] = connectConfig.cloudGameId
            } else {
                map["game_id"] = -1
            }
        }
        map["desktop_screen_state"] = mobileirdcFragment?.isDesktopScreen() ?: false
        logViewModel.reportEventTime(3, map)
        finishMobileirdc(999)
    }

    /**
     * Reports the failure with its error text, then shows dialog type 13, for which
     * showReconnectTipsHorizontalDialog adds no loading_error report.
     */
    fun loadingGameFailed(step: String, errorResult: String) {
        val isReconnect = com.blankj.utilcode.util.CacheDoubleStaticUtils.getParcelable(
            "isReconnect",
            CacheKeys.getIsReconnectCreator(),
            0
        )
        val loadingConfig = AppDatabase.instance.currentConnectConfigDao().getCurrentConnectConfig()
        logViewModel.reportLoadingFailed(
            loadingConfig?.dispatchData == null,
            getCloudGame()?.id,
            getMobileirdcUUId(),
            errorResult
        )
        showReconnectTipsHorizontalDialog(R.string.game_loading_failed, 13)
    }

    /**
     * A rendered frame means the stream is up, so any open reconnect or timeout dialog is closed.
     */
    fun onFirstFrameRendered() {
        dismissReconnectTipsHorizontalDialog()
    }

    /**
     * Shows the repairing dialog; onConfirmRepair calls this right after sending the restart
     * message.
     */
    fun onGameStarting() {
        RepairConfirmDialog(1, null).show(supportFragmentManager, "REPAIRING")
    }

    fun onHangUp() {
        logViewModel.reportEventTime(7)
        finishMobileirdc(995)
    }

    fun onJanusAutoClose() {
        // 长时间没有操作也是下机
        runOnUiThread {
            logViewModel.reportEventTime(4)
            finishMobileirdc(996)
        }
    }

    /**
     * Posts start_up only when loadingValue is at least 85; the countdown also posts it on its own
     * when it reaches 85.
     */
    fun onStartGameSuccess() {
        if (loadingValue >= 85) {
            EventBusManager.postBoolean("start_up")
        }
    }

    /**
     * Result code 993.
     */
    fun onTooLongNotControl() {
        finishMobileirdc(993)
    }

    /**
     * Base-class hook for leaving the foreground: reports the session id with the last progress
     * value, then exits with 999.
     */
    override fun onBackground() {
        logViewModel.reportBackground(getMobileirdcUUId(), currentProgress)
        finishMobileirdc(999)
    }

    override fun onChangeGameLoadingProgress(progress: Int) {
        updateLoadingProgress(progress)
    }

    private fun updateLoadingProgress(
        progress: Int,
        isCloudGameProgress: Boolean = false
    ) {
        // Drawing happens only on the main thread, and only for cloud PC sessions or countdown
        // progress; fragment progress in cloud game sessions is not drawn. Phase arrows light by
        // range: 20 lights the first, 50 the second, 80 the third, and 95 or more colours the
        // start text. Values between ranges change nothing, and highlights are never undone.
        // Completion is reported at exactly 100, from any thread or source.
        currentProgress = progress
        if (sessionCBEvent?.isCloudPc == true || isCloudGameProgress) {
            if (ThreadUtils.isMainThread()) {
                mDatabind.currentProgressbar.progress = progress
                if (progress == 0) {
                    sessionCBEvent?.isCloudPc
                }
                if (progress in 15 until 31) {
                    mDatabind.firstPhase.setBackgroundResource(R.mipmap.arrow_highlight)
                } else if (progress in 45 until 61) {
                    mDatabind.secondPhase.setBackgroundResource(R.mipmap.arrow_highlight)
                    mDatabind.dataLoading.setTextColor(ContextCompat.getColor(this, R.color.color_f2f2f2))
                } else if (progress in 75 until 86) {
                    mDatabind.thirdPhase.setBackgroundResource(R.mipmap.arrow_highlight)
                    mDatabind.configureNetworkEnvironment.setTextColor(ContextCompat.getColor(this, R.color.color_f2f2f2))
                }
                if (progress >= 95) {
                    mDatabind.startGames.setTextColor(ContextCompat.getColor(this, R.color.color_f2f2f2))
                }
            }
            if (progress == 100) {
                reportGameLoadingComplete()
            }
        } else {
            if (progress == 100) {
                reportGameLoadingComplete()
            }
        }
    }

    /**
     * Sends loading_over, then game_loading_complete. The second part reads the config with !!, so
     * it needs a stored connect config. The source becomes the text "null" when sourceLiveData has
     * no value, since Kotlin's toString on null gives that.
     */
    private fun reportGameLoadingComplete() {
        val currentConnectConfig = AppDatabase.instance.currentConnectConfigDao().getCurrentConnectConfig()
        val playGameMap = HashMap<String, Any>()
        playGameMap["source"] = shareViewModel.sourceLiveData.value.toString()
        if (currentConnectConfig != null) {
            playGameMap["game_id"] = currentConnectConfig.cloudGameId
        }
        playGameMap["gameName"] = ""
        if (currentConnectConfig != null) {
            if (!currentConnectConfig.isCloudGame) {
                // gametype "1" marks a cloud PC (config not a cloud game) and "2" a cloud game;
                // both are sent as text.
                playGameMap["gametype"] = "1"
                playGameMap["element"] = "云电脑"
            } else {
                playGameMap["element"] = "云游戏"
                playGameMap["gametype"] = "2"
            }
        }
        if (currentConnectConfig != null) {
            playGameMap["is_reconnection"] = (currentConnectConfig.dispatchData == null).toString()
        }
        logViewModel.reportEvent("loading_over", playGameMap)
        val map = HashMap<String, Any>()
        map["game_id"] = currentConnectConfig!!.cloudGameId
        map["server_name"] = currentConnectConfig.serverName
        map["is_reconnect"] = AppDatabase.instance.currentConnectConfigDao().getCurrentConnectConfig()?.dispatchData == null
        // isClodPc is sent as text and is the inverse of isCloudGame.
        map["isClodPc"] = (!currentConnectConfig.isCloudGame).toString()
        // Seeds false so the !! read below cannot fail.
        if (shareViewModel.isReConnectFromFloatView.value == null) {
            shareViewModel.isReConnectFromFloatView.value = false
        }
        map["isReConnectFromFloatView"] = shareViewModel.isReConnectFromFloatView.value!!
        logViewModel.reportEvent("game_loading_complete", map)
    }

    private fun initFloatView() {
        // Built once per activity; the listener routes float-view buttons to the fragment or back
        // to this activity.
        if (!::mobileirdcFloatViewUtils.isInitialized) {
            val rootLayout = findViewById<ViewGroup>(R.id.content)
            mobileirdcFloatViewUtils = MobileirdcFloatViewUtils(this, rootLayout,
                object : MobileirdcFloatViewUtilsSimpleListener() {
                    // 设置
                    override fun setting() {
                        mobileirdcFragment?.showSettingPanel()
                    }

                    // 键盘
                    override fun keyboard() {
                        mobileirdcFragment?.showKeyboard()
                    }

                    override fun leaveTemporarily() {
                        // Needs an attached fragment, since needUploadArchive()!! throws when it
                        // is null. When an archive must be uploaded and can be, the upload is
                        // started by event and the get-off dialog is not shown here; otherwise the
                        // dialog opens directly.
                        isUploadFile = true
                        if (mobileirdcFragment?.needUploadArchive()!!) {
                            if (mobileirdcFragment?.canUploadArchive() == true) {
                                EventBusManager.postBoolean("upload_file_action")
                                return
                            }
                        }
                        showGetOffDialog()
                    }

                    override fun archive() {
                        // Sets archiveLiveData first, then opens the settings panel through the
                        // fragment.
                        settingsViewModel.archiveLiveData.value = true
                        mobileirdcFragment?.showSettingPanel()
                    }

                    override fun onConfirmRepair() {
                        repairedVersion = repairedVersion + 1
                        // The restart message is encoded as Base64 of its UTF-8 text, and the
                        // UTF-8 bytes of that Base64 string are what the fragment sends.
                        val message = WebSocketMessages
                            .encodeUtf8Base64(WebSocketMessages.buildRestartCloudGameMessage())
                        mobileirdcFragment?.sendBytes(message.toByteArray(Charsets.UTF_8))
                        onGameStarting()
                    }
                }
            )
            mobileirdcFloatViewUtils.init()
        }
    }

    fun setTransparentBackGround() {
        // Runs once the stream is visible. It removes the loading overlay, shows the float items
        // and cancels the startup timeout.
        mDatabind.content.removeView(mDatabind.cltTips)
        mDatabind.content.removeView(mDatabind.loadingImageView)
        mDatabind.content.removeView(mDatabind.limitScroll)
        // The float items are shown only if the float view exists; the repair item stays hidden
        // for cloud PCs.
        if (::mobileirdcFloatViewUtils.isInitialized) {
            mobileirdcFloatViewUtils.setFloatVisible(true)
            mobileirdcFloatViewUtils.setItemSettingVisible(true)
            if (sessionCBEvent?.isCloudPc != true) {
                mobileirdcFloatViewUtils.setItemRepairVisible(true)
            }
            // Passes the stream frame's rectangle in parent coordinates: x 0, y 40, width 1280 and
            // height 720 give left 0, top 40, right 1280, bottom 760.
            val left = mDatabind.frameLayout.x
            val right = mDatabind.frameLayout.width + left
            val top = mDatabind.frameLayout.y
            val bottom = mDatabind.frameLayout.height + top
            mobileirdcFloatViewUtils.setParentPoint(left, top, right, bottom)
            val cloudGame = getCloudGame()
            // gameArchivePaths must be JSON with ob_file and ob_folder arrays, or org.json throws
            // JSONException. The archive item shows when either array is non-empty and the game
            // has no stored login mode, or when the stored mode's open flag is 1. An unknown mode
            // leaves the item as it was.
            if (cloudGame != null && !StringUtils.isSpace(cloudGame.gameArchivePaths)) {
                val archivePaths = JSONObject(cloudGame.gameArchivePaths)
                val obFile = archivePaths.getJSONArray("ob_file")
                val obFolder = archivePaths.getJSONArray("ob_folder")
                if ((obFile.toString() != "[]" || obFolder.toString() != "[]") && ::mobileirdcFloatViewUtils.isInitialized) {
                    val loginModeData = AppDatabase.instance.gameLoginModeDao().getGameLoginModeDataByGameId(cloudGame.id.toString())
                    if (loginModeData == null) {
                        mobileirdcFloatViewUtils.setItemArchiveVisible(true)
                    } else if (loginModeData.loginModeType == "assistant_path") {
                        if (1 == cloudGame.openAssistantArchive) {
                            mobileirdcFloatViewUtils.setItemArchiveVisible(true)
                        } else {
                            mobileirdcFloatViewUtils.setItemArchiveVisible(false)
                        }
                    } else if (loginModeData.loginModeType == "no_account_path") {
                        if (1 == cloudGame.openNoAccountArchive) {
                            mobileirdcFloatViewUtils.setItemArchiveVisible(true)
                        } else {
                            mobileirdcFloatViewUtils.setItemArchiveVisible(false)
                        }
                    } else if (loginModeData.loginModeType == "account_path") {
                        if (1 == cloudGame.openAccountArchive) {
                            mobileirdcFloatViewUtils.setItemArchiveVisible(true)
                        } else {
                            mobileirdcFloatViewUtils.setItemArchiveVisible(false)
                        }
                    }
                }
            }
        }
        // Drops the pending startup timeout now that the stream is showing.
        mHandler.removeMessages(MESSAGE_WHAT)
        mDatabind.content.removeView(mDatabind.cltTips)
        mDatabind.content.removeView(mDatabind.loadingImageView)
        mDatabind.content.removeView(mDatabind.limitScroll)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards activity results to UMShareAPI so share or login flows started from this screen
        // receive them.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // Converts density with AutoSize at a 667 dp design size before each view is created.
        AutoSize.autoConvertDensity(this, 667f, true)
        return super.onCreateView(name, context, attrs)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes what initView set up: the countdown, float view, controller listener, receiver
        // and app status listener. It also clears the reconnect_hostname cache, drops every
        // pending handler message, resets equipment_Operation_Mode to -1 and, from Android 8.1,
        // sets sensor portrait orientation.
        cd.stop()
        if (::mobileirdcFloatViewUtils.isInitialized) {
            mobileirdcFloatViewUtils.release()
        }
        releaseControllerHandler()
        unregisterReceiver(receiver)
        com.blankj.utilcode.util.AppUtils.unregisterAppStatusChangedListener(appStatusChangeListener)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
        com.blankj.utilcode.util.CacheDoubleStaticUtils.remove("reconnect_hostname")
        mDatabind.content.viewTreeObserver.removeOnGlobalLayoutListener(onOnGlobalLayoutListener)
        mHandler.removeCallbacksAndMessages(null)
        SPStaticUtils.put("equipment_Operation_Mode", -1)
        System.gc()
    }

    override fun onGenericMotionEvent(event: MotionEvent?): Boolean {
        // Joystick motion goes to the controller handler first; events it does not take reach the
        // default handling.
        return handleMotionEvent(event) || super.onGenericMotionEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Volume keys skip all of this, so the system still changes volume.
        if (event.keyCode != KeyEvent.KEYCODE_VOLUME_UP && event.keyCode != KeyEvent.KEYCODE_VOLUME_DOWN) {
            // Device id -1 is Android's virtual keyboard id (KeyCharacterMap.VIRTUAL_KEYBOARD);
            // such events are declined here without reaching the superclass.
            if (event.deviceId == -1) {
                return false
            }
            val inputDevice = InputDevice.getDevice(event.deviceId)
            // The first key from a real device, when no keyboard was seen by attach events, none
            // was reported yet and no gamepad is present, reports that device's name as a keyboard
            // once.
            if (inputDevice != null && !isUsbDetectsKeyBoard && !isSendUsbConnectKeyBoard &&
                !CloudPcUtils.detectDevicesIsGameController()
            ) {
                LogUtils.e("触发未检测到外设", "键盘事件上报")
                shareViewModel.reportDeviceEvent(1, inputDevice.name)
                isSendUsbConnectKeyBoard = true
            }
            return handleKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode != KeyEvent.KEYCODE_VOLUME_UP && event.keyCode != KeyEvent.KEYCODE_VOLUME_DOWN) {
            // Key up skips the device-id and detection checks that onKeyDown makes.
            return handleKeyUp(keyCode, event) || super.onKeyUp(keyCode, event)
        }
        // Volume keys on release are passed to the superclass's onKeyUp.
        return super.onKeyUp(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // The tips marquee scrolls only while the activity is resumed.
        mDatabind.limitScroll.stopScroll()
    }

    override fun onResume() {
        super.onResume()
        mDatabind.limitScroll.startScroll()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Pointer capture needs window focus, so on Android 8.0 and up it is requested 500 ms
        // after each focus gain. The system bars are hidden again on every gain, and the ad is
        // loaded at most once, only for users ConditionCommon does not see as paid.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && hasFocus) {
            // 延时请求捕获鼠标指针
            Handler().postDelayed({
                mDatabind.content.requestPointerCapture()
            }, 500L)
        }
        // 每次获取焦点时重新隐藏系统栏
        if (hasFocus) {
            setImmersiveBar()
        }
        if (hasFocus && !hasLoadedAd) {
            hasLoadedAd = true
            val userInfo = AppDatabase.instance.userInfoDao().getUserInfo()
            if (!ConditionCommon.checkUserAlreadyPay(userInfo)) {
                loadAD()
            }
        }
    }

    private fun loadAD() {
        // Loads a full-screen video ad through the ad SDK. As soon as the ad reports it is cached
        // it is shown over this activity; load errors are only logged.
        mTTAdNative = AdManagerHolder.get().createAdNative(applicationContext)
        val adSlot = AdSlot.Builder()
            .setAdLoadType(TTAdLoadType.LOAD)
            .setCodeId(AdManagerHolder.nativeAdSlotId)
            .setDownloadType(1)
            .build()
        mTTAdNative.loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, message: String?) {
                LogUtils.i("loadFullScreenVideoAd onError: $code message: $message")
            }

            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                mTTFullScreenVideoAd = ad
                mTTFullScreenVideoAd?.let {
                    setFullScreenVideoAdInteractionListener(it)
                }
            }

            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                ad?.showFullScreenVideoAd(this@MobileirdcActivity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null)
            }

            override fun onFullScreenVideoCached() {
            }
        })
    }

    private fun setFullScreenVideoAdInteractionListener(ad: TTFullScreenVideoAd) {
        // All interaction callbacks are empty, so showing, skipping or closing the ad changes
        // nothing in the session.
        ad.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdShow() {
            }

            override fun onAdVideoBarClick() {
            }

            override fun onAdClose() {
            }

            override fun onVideoComplete() {
            }

            override fun onSkippedVideo() {
            }
        })
    }

    @SuppressLint("MissingPermission")
    private fun handleBluetoothDeviceEvent(
        connect: Boolean,
        intent: Intent
    ) {
        if (connect) {
            // On connect the device extra must be present, since !! throws otherwise. The
            // Bluetooth class decides: type 1 sets the keyboard flag, 2 the mouse flag, 3 tells
            // the fragment a gamepad connected, and any other type is ignored. Each report uses
            // the Bluetooth name.
            val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)!!
            when (BluetoothUtils.getDeviceType(device.bluetoothClass)) {
                1 -> {
                    isUsbDetectsKeyBoard = true
                    LogUtils.e("触发能检测到蓝牙", "键盘事件上报")
                    shareViewModel.reportDeviceEvent(1, device.name)
                    ToastUtils.showShort("蓝牙设备已连接")
                }
                2 -> {
                    isUsbDetectsMouse = true
                    LogUtils.e("触发能检测到蓝牙", "鼠标事件上报")
                    shareViewModel.reportDeviceEvent(2, device.name)
                    ToastUtils.showShort("蓝牙设备已连接")
                }
                3 -> {
                    ToastUtils.showShort("蓝牙手柄已连接")
                    LogUtils.e("触发能检测到蓝牙", "手柄事件上报")
                    shareViewModel.reportDeviceEvent(3, device.name)
                    mobileirdcFragment?.onGamepadConnected()
                }
            }
        } else {
            // Any disconnect tells the fragment the gamepad is gone, whatever the device was; only
            // the toast text depends on whether a controller is still attached. The keyboard and
            // mouse flags stay set.
            clickBlueKeyBoardFlag = false
            if (CloudPcUtils.detectDevicesIsGameController()) {
                ToastUtils.showShort("蓝牙手柄已断开")
                mobileirdcFragment?.onGamepadDisconnected()
            } else {
                mobileirdcFragment?.onGamepadDisconnected()
                ToastUtils.showShort("蓝牙设备已断开")
            }
        }
    }

    // 隐藏系统栏
    private fun setImmersiveBar() {
        with(com.gyf.immersionbar.ImmersionBar.with(this)) {
            // Hides both status and navigation bars through ImmersionBar; init applies the
            // setting.
            hideBar(BarHide.FLAG_HIDE_BAR)
            init()
        }
    }

    private fun setupPointerCapture() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Makes the content view focusable without a highlight so it can hold pointer capture,
            // and routes captured mouse events to onCapturedPointerEvent; below Android 8.0
            // nothing is set.
            mDatabind.content.isFocusable = true
            mDatabind.content.defaultFocusHighlightEnabled = false
            mDatabind.content.setOnCapturedPointerListener { view, event ->
                onCapturedPointerEvent(view, event)
            }
        }
    }

    private fun initData() {
        // Fills the loading-screen marquee with thirteen fixed tips numbered 1 to 13, two of which
        // embed app string resources; the adapter is then attached.
        webRtcTipsList.add(
            WebrtcTipsBean(
                1,
                "许久未进，可尝试关闭软件切换网络重试哦"
            )
        )

        webRtcTipsList.add(
            WebrtcTipsBean(
                2,
                "搭配键鼠或手柄，云游戏体验更佳哦！"
            )
        )

        webRtcTipsList.add(
            WebrtcTipsBean(
                3,
                "试玩页每周上新，新鲜热游免费畅玩！"
            )
        )

        webRtcTipsList.add(
            WebrtcTipsBean(
                4,
                "虚拟按键支持自定义，点击浮窗-设置-自定义按键。"
            )
        )

        webRtcTipsList.add(
            WebrtcTipsBean(
                5,
                "你知道发现页有很多好玩的么，快去看看~"
            )
        )

        webRtcTipsList.add(
            WebrtcTipsBean(
                6,
                "完成每日任务，可领取超多免费时长。"
            )
        )

        webRtcTipsList.add(
            WebrtcTipsBean(
                7,
                "每周五晚会员日抽奖，键鼠${getString(R.string.app_coin)}等你拿！"
            )
        )

        webRtcTipsList.add(
            WebrtcTipsBean(
                8,
                "会员享夜间福利，最高免费畅玩。"
            )
        )

        webRtcTipsList.add(
            WebrtcTipsBean(
                9,
                "搜不到想玩的游戏？可app里提交给我们哦"
            )
        )

        webRtcTipsList.add(
            WebrtcTipsBean(
                10,
                "试玩页超多最新最热的3A大作，体验不一样的游戏，记得去玩玩！"
            )
        )

        webRtcTipsList.add(
            WebrtcTipsBean(
                11,
                "告诉你们一个秘密，${getString(R.string.app_title)}搭配手柄游玩更佳！"
            )
        )

        webRtcTipsList.add(
            WebrtcTipsBean(
                12,
                "云游戏支持存档、免登陆畅玩3A大作，白嫖不容错过！"
            )
        )

        webRtcTipsList.add(
            WebrtcTipsBean(
                13,
                "会员尊享VIP高配电脑，大型3A肆意畅玩！"
            )
        )

        adapter = MyLimitScrollAdapter()
        adapter?.setDatas(webRtcTipsList)
        mDatabind.limitScroll.setDataAdapter(adapter)
    }

    // 捕获的鼠标事件分发到fragment
    private fun onCapturedPointerEvent(view: View, event: MotionEvent): Boolean {
        // The first captured event reports a mouse once, unless an attach event already identified
        // one.
        if (!isUsbDetectsMouse && !isSendUsbConnectMouse) {
            LogUtils.e("触发未检测到外设", "鼠标事件上报")
            shareViewModel.reportDeviceEvent(2, "鼠标")
            isSendUsbConnectMouse = true
        }
        val actionButton = event.actionButton
        // Movement sends the captured x and y as they are, which under pointer capture are
        // relative movements. The wheel sends +50 or -50 by direction and nothing for zero. The
        // left button maps to a left click, right and back both to the back key, and middle or
        // button value 128 to the middle button, with 1 on press and 2 on release. Every captured
        // event is consumed.
        when (event.action) {
            // 鼠标移动
            MotionEvent.ACTION_MOVE -> {
                mobileirdcFragment?.sendMouseMove(event.x, event.y)
            }
            // 滚轮事件
            MotionEvent.ACTION_SCROLL -> {
                val scrollY = event.getAxisValue(MotionEvent.AXIS_VSCROLL)
                val mouseWheelMessage = if (scrollY > 0f) {
                    WebSocketMessages.encodeUtf8Base64(WebSocketMessages.buildMouseWheelMessage(50))
                } else if (scrollY < 0f) {
                    WebSocketMessages.encodeUtf8Base64(WebSocketMessages.buildMouseWheelMessage(-50))
                } else {
                    ""
                }
                if (mouseWheelMessage.isNotEmpty()) {
                    mobileirdcFragment?.sendBytes(mouseWheelMessage.toByteArray(Charsets.UTF_8))
                }
            }
            MotionEvent.ACTION_BUTTON_PRESS -> {
                when (actionButton) {
                    MotionEvent.BUTTON_PRIMARY -> {
                        mobileirdcFragment?.sendMouseLeftDown()
                    }
                    MotionEvent.BUTTON_SECONDARY, MotionEvent.BUTTON_BACK -> {
                        mobileirdcFragment?.sendBackKeyDown()
                    }
                    MotionEvent.BUTTON_TERTIARY, 128 -> {
                        mobileirdcFragment?.sendMouseMiddleButton(1)
                    }
                }
            }
            MotionEvent.ACTION_BUTTON_RELEASE -> {
                when (actionButton) {
                    MotionEvent.BUTTON_PRIMARY -> {
                        mobileirdcFragment?.sendMouseLeftUp()
                    }
                    MotionEvent.BUTTON_SECONDARY, MotionEvent.BUTTON_BACK -> {
                        mobileirdcFragment?.sendBackKeyUp()
                    }
                    MotionEvent.BUTTON_TERTIARY, 128 -> {
                        mobileirdcFragment?.sendMouseMiddleButton(2)
                    }
                }
            }
        }
        return true
    }

    private fun releaseControllerHandler() {
        // Unregisters the listener and clears its callback; with no handler nothing happens.
        if (controllerHandler != null) {
            (getSystemService(Context.INPUT_SERVICE) as InputManager).unregisterInputDeviceListener(controllerHandler)
            controllerHandler?.setListener(null)
        }
    }

    private fun handleMotionEvent(event: MotionEvent?): Boolean {
        // Only events whose source includes the joystick class are offered, and only while both a
        // fragment and a handler exist.
        if (mobileirdcFragment != null && event != null && controllerHandler != null &&
            event.source and InputDevice.SOURCE_CLASS_JOYSTICK != 0
        ) {
            if (controllerHandler!!.onMotionEvent(event)) {
                return true
            }
        }
        return false
    }

    private fun initControllerHandler() {
        // Platform type FC_GAME_PLATFORM_ID puts the handler in FC mode and sends only button
        // flags through the fragment's FC key manager; other games send the full pad state. Every
        // callback also marks a gamepad connected on the fragment. Registering with a null Handler
        // delivers device changes on the calling thread's looper, here the main thread.
        val gamePlatformType = getCloudGame()?.gamePlatformType ?: 0
        controllerHandler = ControllerHandler(this)
        controllerHandler?.setFcMode(gamePlatformType == FC_GAME_PLATFORM_ID)
        controllerHandler?.setListener { _, _, buttonFlags, leftTrigger, rightTrigger, leftStickX, leftStickY, rightStickX, rightStickY ->
            if (mobileirdcFragment != null) {
                clickBlueKeyBoardFlag = true
                mobileirdcFragment?.onGamepadConnected()
                if (gamePlatformType == FC_GAME_PLATFORM_ID) {
                    mobileirdcFragment?.getFcGameKeyMessageManage()?.sendControllerInput(buttonFlags)
                } else {
                    sendControllerInputRealHandle(
                        settingsViewModel,
                        buttonFlags,
                        leftTrigger,
                        rightTrigger,
                        leftStickX,
                        leftStickY,
                        rightStickX,
                        rightStickY
                    )
                }
            }
        }
        (getSystemService(Context.INPUT_SERVICE) as InputManager).registerInputDeviceListener(
            controllerHandler,
            null
        )
    }

    private fun sendControllerInputRealHandle(
        settingsViewModel: SettingsViewModel,
        buttonFlags: Short,
        leftTrigger: Byte,
        rightTrigger: Byte,
        leftStickX: Short,
        leftStickY: Short,
        rightStickX: Short,
        rightStickY: Short,
    ) {
        // Reads the signed Kotlin values as unsigned where needed: buttonFlags -1 becomes 65535
        // and a trigger byte of -128 becomes 128. Stick axes stay signed, from -32768 to 32767.
        settingsViewModel.sendMessage(
            WebSocketMessages.buildGamePadControlMessage(
                buttonFlags.toInt() and 0xFFFF, leftTrigger.toInt() and 0xFF, rightTrigger.toInt() and 0xFF,
                leftStickX.toInt(), leftStickY.toInt(), rightStickX.toInt(), rightStickY.toInt()
            )
        )
    }

    // 初始化广播接收者
    private fun initBlueBroadCast() {
        // Listens for Bluetooth ACL connects and disconnects and for USB attach, detach and state
        // broadcasts; onDestroy unregisters it.
        receiver = BluetoothMonitorReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
        intentFilter.addAction("android.hardware.usb.action.USB_ACCESSORY_ATTACHED")
        intentFilter.addAction("android.hardware.usb.action.USB_ACCESSORY_DETACHED")
        intentFilter.addAction("android.hardware.usb.action.USB_DEVICE_ATTACHED")
        intentFilter.addAction("android.hardware.usb.action.USB_DEVICE_DETACHED")
        intentFilter.addAction("android.hardware.usb.action.USB_STATE")
        registerReceiver(receiver, intentFilter)
    }

    private inner class BluetoothMonitorReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Hands every broadcast to the analytics SDK's auto-track helper before handling it.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            when (intent.action) {
                BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                    handleBluetoothDeviceEvent(false, intent)
                }
                BluetoothDevice.ACTION_ACL_CONNECTED -> {
                    handleBluetoothDeviceEvent(true, intent)
                }
                /**
                 * 监听键鼠插入
                 */
                "android.hardware.usb.action.USB_DEVICE_ATTACHED" -> {
                    // USB devices are classified by product name only. A missing device extra
                    // throws, and a missing name or names with neither word are ignored.
                    val device = intent.getParcelableExtra<UsbDevice>("device")!!
                    LogUtils.d("外设信息:$device")
                    if (device.productName?.contains("Mouse", ignoreCase = true) == true) {
                        LogUtils.e("触发能检测到外设", "鼠标事件上报")
                        shareViewModel.reportDeviceEvent(2, device.productName!!)
                        isUsbDetectsMouse = true
                    } else if (device.productName?.contains("Keyboard", ignoreCase = true) == true) {
                        LogUtils.e("触发能检测到外设", "键盘事件上报")
                        shareViewModel.reportDeviceEvent(1, device.productName!!)
                        isUsbDetectsKeyBoard = true
                    }
                }
            }
        }
    }

    private fun handleKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Keys from the virtual hard-key area are declined, so Android handles them.
        if (event.flags and KeyEvent.FLAG_VIRTUAL_HARD_KEY != 0) {
            return false
        }
        // Controller keys are passed to the handler here once, and its result is used below as
        // controllerHandle.
        var controllerKeyHandled = false
        // Controller keys go to the handler first. Its answer only matters at the end, after the
        // keyboard checks below have had their chance.
        if (ControllerHandler.isGameControllerDevice(event.device)) {
            controllerKeyHandled = controllerHandler?.onKeyEvent(event) ?: false
        }
        // 实体外设键盘
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A back key with scan code 273 is sent to the stream as a back key press instead of
            // being handled by Android; other back presses fall through.
            if (event.scanCode == 273) {
                mobileirdcFragment?.sendBackKeyDown()
                return true
            }
        } else if (PhysicalKeyUtils.isPhysicalKey(event.keyCode, event.scanCode)) {
            // Physical keys with a mapping are sent as key down (1); unmapped ones fall through to
            // the final check.
            val command = USBKeyBoardMapping.keyCommand[keyCode]
            if (command != null) {
                mobileirdcFragment?.sendKeyEvent(command, 1)
                return true
            }
        }
        val controllerHandle = controllerKeyHandled
        // Keys no controller took and whose type is 0 are declined for Android to handle. All
        // others are consumed, including any the controller handled.
        if (!controllerHandle) {
            if (KeyCodeUtil.keyType(event.keyCode) == 0) {
                return false
            }
            if (event.repeatCount > 0) {
            }
        }
        return true
    }

    private fun handleKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // Mirrors handleKeyDown for release: the same checks, but sending back-key up and key
        // state 0.
        if (event.flags and KeyEvent.FLAG_VIRTUAL_HARD_KEY != 0) {
            return false
        }
        var controllerKeyHandled = false
        if (ControllerHandler.isGameControllerDevice(event.device)) {
            controllerKeyHandled = controllerHandler?.onKeyUpEvent(event) ?: false
        }
        // 实体外设键盘
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.scanCode == 273) {
                mobileirdcFragment?.sendBackKeyUp()
                return true
            }
        } else if (PhysicalKeyUtils.isPhysicalKey(event.keyCode, event.scanCode)) {
            val command = USBKeyBoardMapping.keyCommand[keyCode]
            if (command != null) {
                mobileirdcFragment?.sendKeyEvent(command, 0)
                return true
            }
        }
        val controllerHandle = controllerKeyHandled
        if (!controllerHandle) {
            if (KeyCodeUtil.keyType(event.keyCode) == 0) {
                return false
            }
            if (event.repeatCount > 0) {
            }
        }
        return true
    }

    @SuppressLint("CheckResult")
    private fun loadSpecialImage() {
        // Without a selected cloud game, as in cloud PC sessions, the default image becomes the
        // view's background. Otherwise the game id picks a bundled image for 697 or 695 and the
        // game's logo for the rest. Each request is sized to the screen, downsampled CENTER_INSIDE
        // and skips the memory cache.
        if (getCloudGame() == null) {
            // 默认的背景图片
            val defaultRequest = com.bumptech.glide.Glide.with(this).load(R.mipmap.webrtc_loading).apply(
                com.bumptech.glide.request.RequestOptions()
                    .override(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
                    .downsample(DownsampleStrategy.CENTER_INSIDE)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)
            )
            defaultRequest.into(object : com.bumptech.glide.request.target.CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    // findViewById returns null once setTransparentBackGround has removed the
                    // view, so an image that arrives late is dropped.
                    val loadingImage = findViewById<ImageView>(R.id.loading_image_view)
                    loadingImage?.background = resource
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        } else {
            val loadingConfig = AppDatabase.instance.currentConnectConfigDao().getCurrentConnectConfig()
            when (loadingConfig?.cloudGameId) {
                697 -> {
                    loadCarImage(R.mipmap.police)
                }
                695 -> {
                    loadCarImage(R.mipmap.car)
                }
                else -> {
                    setCloudGameLogo()
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun loadCarImage(imageId: Int) {
        // Unlike the default image, this one is set as the view's drawable and scaled FIT_CENTER.
        val defaultRequest = com.bumptech.glide.Glide.with(this).load(imageId).apply(
            com.bumptech.glide.request.RequestOptions()
                .override(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
                .downsample(DownsampleStrategy.CENTER_INSIDE)
                .skipMemoryCache(true)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)
        )
        defaultRequest.into(object : com.bumptech.glide.request.target.CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                val loadingImage = findViewById<ImageView>(R.id.loading_image_view)
                loadingImage?.let {
                    loadingImage.setImageDrawable(resource)
                    loadingImage.scaleType = ImageView.ScaleType.FIT_CENTER
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    @SuppressLint("CheckResult")
    private fun setCloudGameLogo() {
        // Loads the selected game's logoDetail with the same options and shows it the same way as
        // loadCarImage.
        val defaultRequest = com.bumptech.glide.Glide.with(this).load(getCloudGame()?.logoDetail).apply(
            com.bumptech.glide.request.RequestOptions()
                .override(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
                .downsample(DownsampleStrategy.CENTER_INSIDE)
                .skipMemoryCache(true)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)
        )
        defaultRequest.into(object : com.bumptech.glide.request.target.CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                val loadingImage = findViewById<ImageView>(R.id.loading_image_view)
                loadingImage?.let {
                    loadingImage.setImageDrawable(resource)
                    loadingImage.scaleType = ImageView.ScaleType.FIT_CENTER
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    fun showGetOffDialog() {
        // Refreshes remote usage through the shared view model, which is also passed to the
        // dialog.
        mobileirdcViewModel.getRemoteUseDetail()
        val dialog = OffMachineSettlementDialog()
        dialog.setGetOffDialogListener(object : OffMachineSettlementDialog.GetOffDialogListener {
            // Exit reports include the platform type only when a cloud game is selected.
            override fun sendLog(failMessage: Int) {
                val cloudGame = getCloudGame()
                if (cloudGame != null) {
                    logViewModel.reportGameExit(failMessage.toString(), true, cloudGame.gamePlatformType)
                } else {
                    logViewModel.reportGameExit(failMessage.toString(), false)
                }
            }

            override fun dissmiss() {
                isUploadFile = false
            }

            // Confirming reports user_confirms_disembarkation with the same fields as
            // leaveTemporarily, then runs getOff with the fragment's play time, or 0 without a
            // fragment.
            override fun getOff(playTime: Long) {
                val map = HashMap<String, Any>()
                val connectConfig = AppDatabase.instance.currentConnectConfigDao().getCurrentConnectConfig()
                if (connectConfig != null) {
                    map["is_cloud_game"] = connectConfig.isCloudGame
                    if (connectConfig.isCloudGame) {
                        map["game_id"] = connectConfig.cloudGameId
                    } else {
                        map["game_id"] = -1
                    }
                }
                map["desktop_screen_state"] = mobileirdcFragment?.isDesktopScreen() ?: false
                logViewModel.reportEvent("user_confirms_disembarkation", map)
                this@MobileirdcActivity.getOff(mobileirdcFragment?.getPlayTime() ?: 0L)
            }
        }, mobileirdcViewModel)
        dialog.show(supportFragmentManager, "OffMachineSettlementDialog")
    }

    /**
     * Left empty, so system back never closes the session; leaving goes through the dialogs and
     * finishMobileirdc.
     */
    override fun onBackPressed() {
    }

    fun showReconnectTipsHorizontalDialog(tipsId: Int, type: Int) {
        // Needs a stored connect config, since !! throws otherwise. Types 11 and 14 report loading
        // errors 8 and 9, and other types report none here. Any open dialog is replaced by the new
        // one.
        val cloudGameConfig = AppDatabase.instance.currentConnectConfigDao().getCurrentConnectConfig()
        val map = HashMap<String, Any>()
        map["game_id"] = cloudGameConfig!!.cloudGameId
        map["server_name"] = cloudGameConfig.serverName
        when (type) {
            11 -> {
                logViewModel.reportLoadingError("loading_error", 8, map)
            }
            14 -> {
                logViewModel.reportLoadingError("loading_error", 9, map)
            }
        }
        LogUtils.i("showReconnectTipsHorizontalDialog tipsId: " + getString(tipsId) + " type: " + type)
        dismissReconnectTipsHorizontalDialog()
        val tips = resources.getString(tipsId)
        reconnectTipsHorizontalDialog = ReconnectTipsHorizontalDialog(
            type,
            tips,
            mobileirdcFragment?.getConnectType() ?: 0,
            mobileirdcFragment?.getGameStartState() ?: 0,
            object : ReconnectTipsHorizontalDialog.OnConfirmListener {
                override fun confirm() {
                    // Confirm calls finishMobileirdcActivity directly, skipping the disconnect and
                    // the 500 ms delay, while cancel goes through finishMobileirdc with 996.
                    finishMobileirdcActivity(997)
                }

                override fun cancel() {
                    // 点击了取消重试
                    finishMobileirdc(996)
                }
            })
        reconnectTipsHorizontalDialog?.show(supportFragmentManager, "ReconnectTipsVerticalDialog")
        // Each dialog shown is also logged as abnormal_popup_of_game_loading; isClodPc is left out
        // when there is no session.
        val logParams = HashMap<String, Any>()
        logParams["game_id"] = cloudGameConfig.cloudGameId
        logParams["server_name"] = cloudGameConfig.serverName
        logParams["is_reconnect"] = AppDatabase.instance.currentConnectConfigDao().getCurrentConnectConfig()?.dispatchData == null
        sessionCBEvent?.let {
            logParams["isClodPc"] = it.isCloudPc.toString()
        }
        if (shareViewModel.isReConnectFromFloatView.value == null) {
            shareViewModel.isReConnectFromFloatView.value = false
        }
        logParams["isReConnectFromFloatView"] = shareViewModel.isReConnectFromFloatView.value!!
        logViewModel.reportEvent("abnormal_popup_of_game_loading", logParams)
    }

    fun toBannerWebViewActivity(data: BannerData) {
        // Like the two helpers below, it starts the target screen and closes this one with
        // finishAfterTransition. It bypasses finishMobileirdc, so no result code is set and the
        // fragment is not told to disconnect.
        val intent = Intent(this, BannerWebViewActivity::class.java)
        intent.putExtra("source", 1)
        intent.putExtra("banner_data", data)
        startActivity(intent)
        finishAfterTransition()
    }

    fun toCloudPayByTikTokActivity() {
        // Opens the channel SDK's special product URL in BannerWebViewActivity.
        val url = ChannelSdk.getInstance().specialProductUrl
        BannerWebViewActivity.start(this, url)
        finishAfterTransition()
    }

    fun toPayActivity(code: Int) {
        val intent = Intent(this, CloudPayActivity::class.java)
        // The code travels as the source extra, for example from the settings view model's pay
        // entrances.
        intent.putExtra("source", code)
        startActivity(intent)
        finishAfterTransition()
    }

    private fun attachMobileirdcFragment() {
        // Adds the fragment into frame_layout rather than replacing, and runs only from the config
        // observer. With an empty uuid or roomUrl the fragment is still stored and its listener
        // set, but it is never added.
        val createSessionEvent = sessionCBEvent
        if (createSessionEvent != null) {
            val fragment = MobileirdcFragment.getInstance(createSessionEvent)
            this.mobileirdcFragment = fragment
            this.mobileirdcFragment!!.setOnChangeGameLoadingProgressListener(this)
            if (createSessionEvent.uuid.isNotEmpty() && createSessionEvent.roomUrl.isNotEmpty()) {
                FragmentUtils.add(supportFragmentManager, mobileirdcFragment!!, R.id.frame_layout)
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_mobileirdc
    }

    override fun getSizeInDp(): Float {
        // A 667 dp design size, measured on height since isBaseOnWidth returns false.
        return 667f
    }

    override fun isBaseOnWidth(): Boolean {
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        setImmersiveBar()
        // 初始化浮窗
        initFloatView()
        initData()
        sessionCBEvent = intent.getParcelableExtra(EXTRA_SESSION)
        // Without the session extra no config is requested, so the observer never attaches a
        // fragment.
        if (sessionCBEvent != null) {
            // 连接云电脑时移除之前选择的云游戏缓存
            if (sessionCBEvent!!.isCloudPc) {
                // Dropping the cached cloud game makes getCloudGame return null for the image,
                // controller mode and archive checks, so it must come before initControllerHandler
                // and the first layout pass.
                com.blankj.utilcode.util.CacheDoubleStaticUtils.remove("SELECT_CLOUD_GAME")
            }
            mobileirdcViewModel.getAppReportDevTypeTimeOutConfig()
        }
        mDatabind.content.viewTreeObserver.addOnGlobalLayoutListener(
            onOnGlobalLayoutListener
        )
        // Hides the app-wide float view while this session screen is up.
        FloatViewUtils.dismissFloatView()
        FloatViewUtils.hideFloatView()
        initControllerHandler()
        setupPointerCapture()
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        initBlueBroadCast()
        com.blankj.utilcode.util.AppUtils.registerAppStatusChangedListener(appStatusChangeListener)
        // Queue info cached on disk is used once: it is removed right away, and the reminder is
        // shown only for userType 0.
        val historyQueueInfo = com.blankj.utilcode.util.CacheDiskStaticUtils.getSerializable("history_queue_info", null)
        if (historyQueueInfo != null) {
            com.blankj.utilcode.util.CacheDiskStaticUtils.remove("history_queue_info")
            if (historyQueueInfo is HistoryQueueInfo) {
                if (historyQueueInfo.userType == 0) {
                    QueueReminderDialog.show(this, historyQueueInfo.vipQueueNum, historyQueueInfo.queueState)
                }
            }
        }
        // The count value is 100 minus the remaining count, so 70 remaining gives 30. That step
        // pauses with the connected-server text; 60 and 85 also pause, until getLoadingResult
        // resumes the count. Reaching 85 posts start_up and shows the ready text.
        cd = object : CountdownTimer(100L) {
            override fun onTick(millisUntilFinished: Long) {
                val value: Long = 100 - millisUntilFinished
                if (value == 30L) {
                    mDatabind.loadingGameTips.text = "已连接服务器，加载游戏数据中···"
                    cd.pause()
                }
                if (value == 60L || value == 85L) {
                    cd.pause()
                }
                if (isStartGame) {
                    cd.resume()
                }
                val progress = value.toInt()
                updateLoadingProgress(progress, true)
                loadingValue = progress
                if (isSearchGame) {
                    mDatabind.loadingGameTips.text = "完成数据加载，检测网络环境中···"
                    // Fires once: with searchGameLoadingValue 61, the network tip shows when
                    // loadingValue is 66.
                    if (searchGameLoadingValue + 5 == loadingValue) {
                        mDatabind.loadingGameTips.text = "检测当前网络环境良好，正在加载网络环境中···"
                    }
                }
                if (value == 85L) {
                    EventBusManager.postBoolean("start_up")
                    mDatabind.loadingGameTips.text = "加载完毕，准备启动游戏！"
                }
            }

            override fun onFinish() {
            }
        }
        cd.start()
    }

    /**
     * Inflates a new row for each index with no view reuse; the count stays 0 until setDatas is
     * called.
     */
    private inner class MyLimitScrollAdapter : LimitScrollerView.LimitScrollAdapter {
        private var datas: List<WebrtcTipsBean>? = null

        override fun getCount(): Int {
            return if (datas == null) 0 else datas!!.size
        }

        override fun getView(index: Int): View {
            @SuppressLint("InflateParams") val itemView =
                LayoutInflater.from(this@MobileirdcActivity).inflate(R.layout.limit_scroller_item, null, false)
            val tvText = itemView.findViewById<View>(R.id.tv_text) as TextView
            val data = datas!![index]
            itemView.tag = data
            tvText.text = data.title
            return itemView
        }

        fun setDatas(data: List<WebrtcTipsBean>?) {
            this.datas = data
            // Setting data also starts the marquee, so it scrolls from initView even before
            // onResume runs.
            mDatabind.limitScroll.startScroll()
        }
    }
}
