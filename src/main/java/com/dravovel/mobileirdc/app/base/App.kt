/*
 * The process's Application class, doing its setup only when running in the main process. There it
 * initialises the database and waits for the startup tasks, then registers one listener on
 * MobileirdcWebSocketManage that routes connection, queue and session callbacks into the app-wide
 * view models and the activity on top. It also records the screen size and starts or stops token
 * polling as the app enters the foreground or background. Push, analytics and ads are set up only
 * once the stored privacy flag is false. The companion object holds mutable flags shared across
 * the whole process.
 */
package com.dravovel.mobileirdc.app.base

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.multidex.MultiDex
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ViewUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.JsonArray
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.app.utils.AdManagerHolder
import com.dravovel.mobileirdc.app.utils.AnalyticsHelper
import com.dravovel.mobileirdc.app.utils.CloudPcUtils
import com.dravovel.mobileirdc.app.utils.FloatViewUtils
import com.dravovel.mobileirdc.data.common.CacheKeys
import com.dravovel.mobileirdc.data.common.ChannelManager
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.common.QueueEventConfig
import com.dravovel.mobileirdc.data.model.bean.HistoryQueueInfo
import com.dravovel.mobileirdc.data.model.bean.ProductData
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.model.bean.db.CurrentConnectConfig
import com.dravovel.mobileirdc.data.model.event.CreateSessionCBEvent
import com.dravovel.mobileirdc.data.model.event.QueueInfoEvent
import com.dravovel.mobileirdc.app.appstarttask.AppConfigAppStartTask
import com.dravovel.mobileirdc.app.appstarttask.BuglyAppStartTask
import com.dravovel.mobileirdc.app.appstarttask.RxHttpAppStartTask
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.event.CloudTencentViewModel
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.ext.ExtensionManager
import com.dravovel.mobileirdc.ext.ScreenDetectionMonitor
import com.dravovel.mobileirdc.ext.advertise.ADManager
import com.dravovel.mobileirdc.factory.CloudTencentFactory
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.dravovel.mobileirdc.repository.CloudTencentRepository
import com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileirdcActivity
import com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileirdcFragment
import com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileirdcTencentActivity
import com.dravovel.mobileirdc.ui.activity.mobileirdc.tencent.MobileirdcTencentFragment
import com.dravovel.mobileirdc.ui.activity.mobileirdc.phone.tencent.TencentPhoneGameActivity
import com.kingsun.lib_push.helper.PushHelper
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsAnalyticsAutoTrackEventType
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.wxy.appstartfaster.dispatcher.AppStartTaskDispatcher
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import java.util.UUID

class App : BaseApp() {
    companion object {
        /**
         * Assigned first thing in onCreate in every process; reading it earlier throws an
         * uninitialized-property exception.
         */
        lateinit var instance: App

        @JvmField
        var SCREEN_WIDTH = 0

        @JvmField
        var SCREEN_HEIGHT = 0

        /**
         * Read in onCreateSession to choose reconnect report type 2 over 1. It is set back to
         * false only after type 2 is reported.
         */
        var isReconnectGameOrComputer = false
        var IS_NOT_EXIST = false

        var keyKind: Int = 0
        var queueStartTime: Long? = null
        var roomId = -1
        var IS_NOT_UNREGISTERED = false

        var isStartQueueShow = true
        var isShowGameDetailAd = true
        var isShowNewSign = true
        var isShowUpdate = true
        var isSelfPurchaseVersion = false

        // home: the cloud PC tab's queue start
        /** A queue start from the cloud PC tab is under way. */
        private var queueStarting = false

        /** The cloud game the queue is for; null for a cloud PC. */
        private var currentGame: com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame? = null

        fun setQueueStart(start: Boolean) {
            queueStarting = start
        }

        fun setCurrentGame(game: com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame?) {
            currentGame = game
        }

        /** The user confirmed the reconnect offered after a lost connection (ReconnectTipsVerticalDialog1). */
        private var reconnectConfirmed = false

        fun setReconnectConfirmed(confirmed: Boolean) {
            reconnectConfirmed = confirmed
        }

        /** Members (VIP time left) start a queue without the advert before it. */
        fun isAdvertFree(): Boolean = com.dravovel.mobileirdc.data.common.ConditionCommon.checkUserIsVip(
            AppDatabase.getInstance().userInfoDao().getUserInfoDataByNull())
    }

    /**
     * Set only through setControlScreenDisplay and kept apart from the static SCREEN_WIDTH and
     * SCREEN_HEIGHT, which hold the device size.
     */
    private var screenHeight = 0
    private var screenWidth = 0

    /**
     * Looked up from the provider on every access rather than kept in a field.
     */
    val appViewModel: AppViewModel get() = getAppViewModelProvider().get(AppViewModel::class.java)
    /**
     * A new factory is built on each access, but ViewModelProvider keeps one CloudTencentViewModel
     * per store. So the factory only creates it on the first access, and later accesses return
     * that same instance.
     */
    val cloudTencentViewModel: CloudTencentViewModel
        get() {
            val cloudTencentFactory =
                CloudTencentFactory(this, CloudTencentRepository.getInstance())
            return ViewModelProvider(this, cloudTencentFactory).get(
                CloudTencentViewModel::class.java
            )
        }
    val logViewModel: LogViewModel get() = getAppViewModelProvider().get(LogViewModel::class.java)
    /**
     * Null when there is no activity or the top one is not a BaseActivity; callers use ?. so UI
     * work is simply skipped then.
     */
    val topActivity: BaseActivity<*, *>?
        get() {
            val topActivity = ActivityUtils.getTopActivity()
            return if (topActivity is BaseActivity<*, *>) {
                topActivity
            } else null
        }

    /**
     * Captures the display size once at startup in the current orientation; nothing shown here
     * refreshes it after rotation.
     */
    private fun getDisplayMetrics() {
        val dm = DisplayMetrics()
        (applicationContext.getSystemService(WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(
            dm
        )
        SCREEN_WIDTH = dm.widthPixels
        SCREEN_HEIGHT = dm.heightPixels
    }

    /**
     * Reached only from lazyInitChannelInfo, so ads and analytics start after privacy consent. The
     * ad holder is initialised before the splash ad manager starts.
     */
    private fun initGDTAdSdk() {
        AdManagerHolder.initAds(this)

        //广点通开屏广告
        ADManager.get().start(this)

        //神策埋点
        initSensorsData()
    }

    var newProductVipData: ProductData? = null

    /**
     * Registers the single listener that turns socket events into view-model state and calls on
     * the top activity. Callbacks that touch views hop to the main thread through runOnUiThread or
     * the main handler, and LiveData is mostly set with postValue, so the listener does not rely
     * on the thread that calls it.
     */
    private fun initMobileirdc() {
        // 更新云机连接状态
        MobileirdcWebSocketManage.instance().setWebSocketListener(object : MobileirdcWebSocketManage.WebSocketListener {
            override fun onSessionInfo(sessionStr: String) {
                cloudTencentViewModel.getConnectInfo(sessionStr)
            }

            override fun onDispatchList(dispatchListArray: JsonArray) {
                appViewModel.setDispatchList(dispatchListArray)
            }

            // Works in two stages. The activity routing below runs at once. The remote log, the
            // state flags and the float view dismissal wait one second on the UI thread, which is
            // also what lets setValue be used there.
            override fun onConnectClose(reason: Int, details: HashMap<String, Any>) {
                ViewUtils.runOnUiThreadDelayed({
                    // 按关闭原因上报远程日志
                    when (reason) {
                        // Reasons 17, 18 and 19 map to log codes 11, 12 and 13 with the details
                        // map, while 20 and 21 map to 15 and 16 without it. Any other reason
                        // uploads nothing but still updates the states.
                        17 -> {
                            logViewModel.uploadRemoteLog(11, details)
                        }
                        18 -> {
                            logViewModel.uploadRemoteLog(12, details)
                        }
                        19 -> {
                            logViewModel.uploadRemoteLog(13, details)
                        }
                        20 -> {
                            logViewModel.uploadRemoteLog(15)
                        }
                        21 -> {
                            logViewModel.uploadRemoteLog(16)
                        }
                    }
                    appViewModel.disconnectState.value = true
                    appViewModel.connectState.value = false
                    if (FloatViewUtils.isShowing()) {
                        FloatViewUtils.dismissFloatView()
                    }
                }, 1000)

                // MobileirdcActivity finishes with code 996 and MobileirdcTencentActivity reports
                // a connect error, but both only while the app is in the foreground. Any other
                // BaseActivity gets mobileirdcConnectClose even in the background, and a
                // non-BaseActivity gets nothing.
                val topActivity = ActivityUtils.getTopActivity()
                if (topActivity is MobileirdcActivity) {
                    if (AppUtils.isAppForeground()) {
                        topActivity.runOnUiThread {
                            topActivity.finishMobileirdc(996)
                        }
                    }
                } else if (topActivity is MobileirdcTencentActivity) {
                    if (AppUtils.isAppForeground()) {
                        topActivity.runOnUiThread {
                            topActivity.onConnectError()
                        }
                    }
                } else if (topActivity is BaseActivity<*, *>) {
                    topActivity.runOnUiThread {
                        topActivity.mobileirdcConnectClose(reason, details)
                    }
                }
            }

            override fun onConnectGame() {
                appViewModel.setQueueState(QueueEventConfig.CONNECT_GAME)
                appViewModel.connectGame()
            }

            override fun onError(throwable: Throwable?) {
            }

            override fun onQueueCancel() {
                appViewModel.resetConnectState()
            }

            override fun onConnectIpReport(connectIP: String, type: Int, time: Long) {
                logViewModel.reportConnectIp(connectIP, type, time)
            }

            override fun onCurrentConfig(config: CurrentConnectConfig?) {
                appViewModel.setCurrentConnectConfig(config)
            }

            // The isDkm flag is ignored; every result leads to a restart of the connection.
            override fun onConnectResult(isDkm: Boolean) {
                MobileirdcWebSocketManage.instance().restartConnect()
            }

            // Stops the cloud session, marks the state disconnected and reset, then asks the top
            // activity, if any, to offer a reconnect.
            override fun onRemoteDisconnect() {
                cloudTencentViewModel.stop()
                appViewModel.disconnectState.postValue(true)
                appViewModel.connectState.postValue(false)
                appViewModel.resetConnectState()
                this@App.topActivity?.apply {
                    runOnUiThread {
                        showRemoteReconnectDialog()
                    }
                }
            }

            override fun onStopService() {
                this@App.topActivity?.apply {
                    runOnUiThread {
                        stopForegroundService()
                    }
                }
            }

            // The dialog is only queued on the UI thread, while release runs at once on the
            // calling thread, so the manager is released before the dialog appears.
            override fun onConnectLost() {
                appViewModel.resetConnectState()
                this@App.topActivity?.apply {
                    runOnUiThread {
                        showRemoteReconnectDialog()
                    }
                }
                MobileirdcWebSocketManage.instance().release()
            }

            override fun onCreateSession(
                sdkAppId: Long,
                uri: String,
                roomId: String,
                roomConfig: Boolean,
                groupConfig: Boolean
            ) {
                // Reports a reconnect only when the cached value is 2, and the read falls back to
                // 0 when nothing is cached. The cache entry is set back to 0 by onReconnectReset,
                // not here.
                val isReconnect =
                    CacheDoubleStaticUtils.getParcelable("isReconnect", CacheKeys.moseMoveSpeedIntCreator, 0)
                if (isReconnect == 2) {
                    LogUtils.d("重连成功:MOBILEIRDC_RECONNECT_IS_RECONNECT_CODE")
                    if (isReconnectGameOrComputer) {
                        logViewModel.reportReconnect(2)
                        isReconnectGameOrComputer = false
                    } else {
                        logViewModel.reportReconnect(1)
                    }
                }
                //记录创建session时间
                SPStaticUtils.put("mobileirdc_create_session_time", System.currentTimeMillis())

                // With no BaseActivity on top, the session event is not posted at all.
                topActivity?.let { activity ->
                    activity.runOnUiThread {
                        // Uses the roomId string parameter, which shadows the companion's Int
                        // roomId. For user 42 in room "7" this gives "42-7-" followed by a random
                        // UUID, so every session string is unique. The user row is read from the
                        // database on the UI thread.
                        val sessions = AppDatabase.getInstance().userInfoDao().getUserInfo().userId + "-" + roomId + "-" + UUID.randomUUID()
                        activity.postCreateSessionEvent(
                            CreateSessionCBEvent(
                                sdkAppId,
                                uri,
                                roomId,
                                roomConfig,
                                groupConfig,
                                sessions
                            )
                        )
                        // Runs after the event is posted, so the activity reacts to session
                        // creation once the connection data has been handed over.
                        activity.onSessionCreated()
                    }
                }
            }

            override fun onQueueStateChanged(state: QueueEventConfig) {
                appViewModel.setQueueState(state)
            }

            override fun onConfigConnect(currentConnectConfig: CurrentConnectConfig) {
            }

            override fun onServerSession(serverSession: String) {
                cloudTencentViewModel.setServerSession(serverSession)
            }

            override fun onActionLog(act: String, type: Int, logMap: HashMap<String, Any>) {
                logViewModel.reportAction(act, type, logMap)
            }

            override fun onReconnectReset() {
                CacheDoubleStaticUtils.put("isReconnect", 0)
            }

            override fun onStateChanged(state: Int) {
                appViewModel.setConnectStatus(state)
            }

            // Streaming screens learn of the forced logout through the view model. Any other
            // BaseActivity closes the socket first and then shows dialog type 1. If the top
            // activity is neither, nothing happens.
            override fun onForceOffline() {
                val topActivity = ActivityUtils.getTopActivity()
                if (topActivity is MobileirdcActivity ||
                    topActivity is MobileirdcTencentActivity ||
                    topActivity is TencentPhoneGameActivity
                ) {
                    appViewModel.notifyForceOffline()
                } else if (topActivity is BaseActivity<*, *>) {
                    MobileirdcWebSocketManage.instance().closeConnect()
                    topActivity.runOnUiThread {
                        topActivity.showForceOfflineDialog(1)
                    }
                }
            }

            override fun onInitTencentSdk(gamePlatformType: Int) {
                // Tencent SDK setup is posted to the main looper whatever thread delivered the
                // callback.
                ThreadUtils.getMainHandler().post {
                    cloudTencentViewModel.initTencentSdk(gamePlatformType)
                }
            }

            override fun onQueueInfo(
                queueNum: Int,
                queueCount: Int,
                switchHour: Int,
                switchMinute: Int,
                remainTime: Int,
                interval: Int,
                queueRemain: Boolean
            ) {
                if (switchHour == 0) {
                    logViewModel.reportQueueLog(1)
                }

                val nowQueueInfo = QueueInfoEvent(
                    queueNum,
                    queueCount,
                    switchHour,
                    switchMinute,
                    System.currentTimeMillis() - switchHour * 1000,
                    remainTime,
                    interval,
                    if (queueRemain) 1 else 0
                )
                // 排队位置不回升，沿用缓存中较小的值
                CacheDiskStaticUtils.getParcelable<QueueInfoEvent>("queue_info", CacheKeys.queueInfoCreator)?.also {
                    // Keeps the queue position from rising. If the cached number is 5, a new 7 is
                    // stored as 5 while a new 3 is stored as 3. With no cache, the new value is
                    // stored as it is.
                    val cachedQueueNum = it.queueNum
                    if (queueNum > cachedQueueNum) nowQueueInfo.queueNum = cachedQueueNum
                }

                // Stored on disk so onQueueEnd can report the last known queue state after the
                // queue finishes.
                CacheDiskStaticUtils.put("queue_info", nowQueueInfo)

                val queueInfo = CacheDiskStaticUtils.getSerializable(
                    "history_queue_info", null
                ) as HistoryQueueInfo?
                if (queueInfo == null) {
                    CacheDiskStaticUtils.put(
                        "history_queue_info",
                        HistoryQueueInfo(nowQueueInfo.queueNum, 1, 1, 0, nowQueueInfo.eventTime)
                    )
                } else {
                    queueInfo.vipQueueNum = nowQueueInfo.queueNum
                    queueInfo.maxTime = nowQueueInfo.eventTime
                    CacheDiskStaticUtils.put("history_queue_info", queueInfo)
                }

                // postValue, because this callback is not posted to the main thread first.
                appViewModel.queueInfo.postValue(nowQueueInfo)
            }

            override fun onConnecting() {
                appViewModel.updateLoadingText(getString(R.string.connecting))
            }

            // Success logs code 4. Failure logs code 2 with the last cached queue info, and
            // nothing at all if no queue info was cached.
            override fun onQueueEnd(success: Boolean) {
                if (success) {
                    logViewModel.reportQueueLog(4)
                } else {
                    CacheDiskStaticUtils.getParcelable<QueueInfoEvent>("queue_info", CacheKeys.queueInfoCreator)?.also {
                        logViewModel.reportQueueLog(2, it)
                    }
                }
            }

            override fun onConnected() {
            }

            override fun onClosed() {
            }

            override fun onConfigChanged(currentConnectConfig: CurrentConnectConfig) {
            }

        })
    }


    /**
     * Auto-tracks start, end, click and screen-view events with SDK logging off. The three
     * streaming activities and their two fragments are excluded from auto-tracking.
     */
    private fun initSensorsData() {
        val saConfigOptions = SAConfigOptions(Config.getSensorsUrl())
        saConfigOptions.setAutoTrackEventType(
            SensorsAnalyticsAutoTrackEventType.APP_START or SensorsAnalyticsAutoTrackEventType.APP_END or SensorsAnalyticsAutoTrackEventType.APP_CLICK or SensorsAnalyticsAutoTrackEventType.APP_VIEW_SCREEN
        )
            .enableLog(false)
        SensorsDataAPI.startWithConfigOptions(this, saConfigOptions)
        SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen()
        val list: MutableList<Class<*>> = ArrayList()
        list.add(MobileirdcActivity::class.java)
        list.add(MobileirdcTencentActivity::class.java)
        list.add(TencentPhoneGameActivity::class.java)
        SensorsDataAPI.sharedInstance().ignoreAutoTrackActivities(list)
        SensorsDataAPI.sharedInstance().ignoreAutoTrackFragment(MobileirdcFragment::class.java)
        SensorsDataAPI.sharedInstance().ignoreAutoTrackFragment(MobileirdcTencentFragment::class.java)
    }

    /**
     * 得到范围内随机数
     *
     * @param startNum int
     * @param endNum int
     * @return int
     */
    fun getNum(startNum: Int, endNum: Int): Int {
        // Returns a value in the half-open range from startNum to endNum; getNum(0, 100) gives 0
        // to 99. If endNum is not above startNum, startNum comes back unchanged. A new Random is
        // made on each call.
        return if (endNum > startNum) Random().nextInt(endNum - startNum) + startNum else startNum
    }

    fun initJPushInterface() {
        PushHelper.init(applicationContext, false)
    }

    fun initJPushInterface(userInfoData: UserInfoData) {
        // Registers only when the user id passed in differs from the stored one; otherwise it does
        // nothing.
        if (Config.getUserId() != userInfoData.userId) {
            val set: MutableSet<String> = HashSet()
            // Any positive freeTime or vipTime makes the tag "vip", otherwise "normal".
            if (userInfoData.freeTime > 0 || userInfoData.vipTime > 0) {
                set.add("vip")
            } else {
                set.add("normal")
            }
            // A createTime shaped like "YYYY-MM-DD hh:mm:ss" adds the tag "YYYYMMDD", the date
            // part before the first space with its dashes removed. Without a space, no date tag is
            // added.
            if (!StringUtils.isEmpty(userInfoData.createTime)
                && userInfoData.createTime.contains(" ")
            ) {
                set.add(userInfoData.createTime.split(" ".toRegex()).toTypedArray()[0].replace(
                    "-",
                    ""
                ))
            }
            // Each call passes a random sequence number from 0 to 99.
            JPushInterface.setAlias(applicationContext, getNum(0, 100), userInfoData.userId)
            JPushInterface.setTags(applicationContext, getNum(0, 100), set)
        }
    }

    /**
     * Clears the push alias with an empty string and null tags in one call.
     */
    fun clearJPushInterface() {
        JPushInterface.setAliasAndTags(
            applicationContext,
            "",
            null
        ) { code, alias, tags -> onJPushAliasSet(code, alias, tags) }
    }

    private fun onJPushAliasSet(code: Int, alias: String?, tags: Set<String>?) {

    }

    /**
     * Runs channel setup, then analytics, push registration and finally the ad and tracking SDKs.
     * onCreate calls it only once privacy consent is recorded.
     */
    fun lazyInitChannelInfo() {
        ChannelManager.init(this)
        AnalyticsHelper.setupAnalytics(this)
        initHaiMaYunConfig()
        initJPushInterface()
        initGDTAdSdk()
    }

    fun initHaiMaYunConfig() {
    }


    /**
     * Takes height before width, the reverse of the field order above.
     */
    fun setControlScreenDisplay(height: Int, width: Int) {
        screenHeight = height
        screenWidth = width
    }

    fun showReconnectDialog() {
        topActivity?.apply {
            runOnUiThread {
                showBreakageReunionDialog()
            }
        }
    }

    private var timer: Timer? = null

    /**
     * Starts only when the app is in the foreground and a token is stored. Any earlier timer is
     * cancelled first so only one poll runs. The check fires at once and then every 10 seconds on
     * the Timer's own thread.
     */
    fun tokenInvalidCheck() {
        if (AppUtils.isAppForeground() && Config.getToken().isNotEmpty()) {
            tokenInvalidCheckClear()
            timer = Timer()
            timer?.also {
                it.schedule(object : TimerTask() {
                    override fun run() {
                        appViewModel.checkToken()
                    }
                }, 0L, 10000L)
            }
        }
    }

    /**
     * Cancels but keeps the reference. A cancelled Timer cannot be scheduled again, which is why
     * tokenInvalidCheck always creates a new one.
     */
    fun tokenInvalidCheckClear() {
        timer?.also {
            it.cancel()
        }
    }

    /**
     * Ties token polling to app visibility: it starts on foreground and stops on background. Every
     * BaseActivity except MobileirdcActivity also gets onAppForeground.
     */
    private val onAppStatusChangedListener = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {
            if (activity !is MobileirdcActivity && activity is BaseActivity<*, *>) {
                activity.onAppForeground()
            }
            tokenInvalidCheck()

        }

        override fun onBackground(activity: Activity?) {
            if (activity !is MobileirdcActivity && activity is BaseActivity<*, *>) {
            }
            tokenInvalidCheckClear()
        }
    }

    /**
     * Runs before onCreate, so the monitor is attached before instance or any other setup exists;
     * it is given an empty list.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        ScreenDetectionMonitor.get().attach(base, ArrayList<Any>())
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // Only the main process gets the database, startup tasks, socket listener, status listener
        // and analytics; other processes skip all of them.
        if (packageName == CloudPcUtils.getProcessName(instance)) {
            MultiDex.install(instance)
            // The database is initialised before the start tasks and the listener, since both read
            // from it.
            AppDatabase.init(this)
            // Blocks onCreate until the three startup tasks finish or the 1000 ms overall wait
            // runs out, so the socket listener below is set up only after that.
            AppStartTaskDispatcher.getInstance()
                .setContext(this)
                .setAllTaskWaitTimeOut(1000)
                .addAppStartTask(BuglyAppStartTask(this))
                .addAppStartTask(AppConfigAppStartTask(this))
                .addAppStartTask(RxHttpAppStartTask(this))
                .setShowLog(false)
                .start()
                .await()
            initMobileirdc()

            AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)
            getDisplayMetrics()
            // The stored flag defaults to true, so SDK setup here happens only after false has
            // been saved.
            if (!SPStaticUtils.getBoolean("privacy_authorization_state", true)) {
                lazyInitChannelInfo()
            }
            logViewModel.trackEvent("app_start", hashMapOf())
            appViewModel.onAppStart()
        }

        // Runs in every process, unlike the setup above.
        IjkPlayerManager.setLogLevel(8)
        Debuger.disable()
        // Initialises extensions only when ExtensionManager provides an instance.
        ExtensionManager.instance?.run {
            this.init(this@App)
        }
    }

    override fun onTerminate() {
        super.onTerminate()
        // Android calls onTerminate only in emulated environments, so on real devices the listener
        // stays registered for the life of the process.
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)
    }

    // detail: leaving basic-features mode closes every screen, so the app starts anew through consent.
    fun relaunch() = ActivityUtils.finishAllActivities()
}
