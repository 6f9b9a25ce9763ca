/*
 * Runs a Tencent cloud-gaming session for one screen. initTencentSdk builds either the mobile or
 * the PC SDK. When that SDK's listener gets a non-blank server code from init, the repository
 * saves a connection config from it, and the room websocket is asked to log the game in with that
 * config's local session. SDK callbacks become LiveData or SingleLiveEvent values that the screen
 * reads through read-only getters. The remaining methods launch coroutines in rxLifeScope: they
 * load or save the current game's custom keyboard, report play-hindrance codes, record a played
 * game and fetch user detail by session. stop releases whichever SDK was built.
 */
package com.dravovel.mobileirdc.event

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.GsonUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.app.utils.handler.ControllerHandler
import com.dravovel.mobileirdc.data.model.bean.JVkeyBean
import com.dravovel.mobileirdc.data.model.bean.UseDetailData
import com.dravovel.mobileirdc.data.model.bean.db.CurrentConnectConfig
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.repository.CloudTencentRepository
import com.dravovel.mobileirdc.ui.activity.mobileirdc.saveCurrentCloudGameKeyboard
import com.tencent.tcgsdk.api.ILogger
import com.tencent.tcgsdk.api.IPcTcgSdk
import com.tencent.tcgsdk.api.ITcgListener
import com.tencent.tcgsdk.api.LogLevel
import com.tencent.tcgsdk.api.TcgSdk2
import com.tencent.tcgsdk.api.mobile.Configuration
import com.tencent.tcgsdk.api.mobile.IMobileTcgSdk
import com.tencent.tcgsdk.api.mobile.ITcgMobileListener
import com.tencent.tcgsdk.api.mobile.MobileTcgSdk

/**
 * The repository is passed in, so whatever creates this ViewModel must supply it along with the
 * Application.
 */
class CloudTencentViewModel(
    application: Application,
    private val cloudTencentRepository: CloudTencentRepository
) : AndroidViewModel(application) {

    /**
     * Each call to initTencentSdk sets one of these two fields, depending on the platform type,
     * and stop clears both; isMobileGame reads mobileTcgSdk, so it is false again after stop.
     */
    private var tencentSdk: IPcTcgSdk? = null
    private var mobileTcgSdk: IMobileTcgSdk? = null
    /**
     * This is the application context, not an Activity's, so keeping it in a ViewModel holds no
     * screen in memory; the annotation silences lint's warning about Context fields.
     */
    @SuppressLint("StaticFieldLeak")
    private val context: Context = getApplication<Application>().applicationContext

    /**
     * 腾讯云游戏 AppId
     */
    private val APP_ID: Long = 0L

    /**
     * 连接配置状态
     */
    private val connectConfigEvent = SingleLiveEvent<CurrentConnectConfig?>()

    /**
     * These carry the built SDK instance to the screen. They are set with value, so initTencentSdk
     * must run on the main thread.
     */
    private val pcSdkMutableLiveData = MutableLiveData<IPcTcgSdk>()
    private val mobileSdkMutableLiveData = MutableLiveData<IMobileTcgSdk>()
    /**
     * Only setServerSession writes this event, and it uses postValue.
     */
    private val sessionEvent = SingleLiveEvent<String>()


    /**
     * 第一帧事件
     */
    private val firstFrameEvent = SingleLiveEvent<Boolean>()

    /**
     * 连接成功事件
     */
    private val connectSuccessEvent = SingleLiveEvent<Boolean>()

    /**
     * 连接失败事件
     */
    private val connectFailedEvent = SingleLiveEvent<Boolean>()
    /**
     * getConnectInfo fills this with the user detail it fetches, and onTimerTick triggers that
     * again on every tick.
     */
    private val useDetailDataEvent = SingleLiveEvent<UseDetailData>()


    /**
     * 当前云游戏的自定义键盘
     */
    private val currentCloudKeyboardMutableLiveData = MutableLiveData<List<JVkeyBean>>()


    /**
     * 当屏幕旋转事件
     */
    private val configurationChangedEvent = SingleLiveEvent<Configuration>()

    /**
     * These controller events are exposed below as mutable SingleLiveEvent rather than read-only
     * LiveData, so outside code can both post to them and observe them.
     */
    private val buttonL2KeyDownEvent = SingleLiveEvent<ControllerHandler.InputDeviceContext>()
    private val buttonL2KeyUpEvent = SingleLiveEvent<ControllerHandler.InputDeviceContext>()
    private val buttonR2KeyDownEvent = SingleLiveEvent<ControllerHandler.InputDeviceContext>()
    private val buttonR2KeyUpEvent = SingleLiveEvent<ControllerHandler.InputDeviceContext>()
    private val leftRockerKeyEvent = SingleLiveEvent<ControllerHandler.InputDeviceContext>()
    private val rightRockerKeyEvent = SingleLiveEvent<ControllerHandler.InputDeviceContext>()

    private val upKeyEvent = SingleLiveEvent<Int>()
    private val downKeyEvent = SingleLiveEvent<Int>()


    /**
     * Every SDK log level goes to printLog with a one-letter prefix; for example, an info log with
     * tag "A" and text "B" becomes "i A _ B".
     */
    private val tencentLogHandler = object : ILogger {
        override fun d(s: String?, s1: String?) {
            printLog("d $s _ $s1")
        }

        override fun e(s: String?, s1: String?) {
            printLog("e $s _ $s1")
        }

        override fun i(s: String?, s1: String?) {
            printLog("i $s _ $s1")
        }

        override fun v(s: String?, s1: String?) {
            printLog("v $s _ $s1")
        }

        override fun w(s: String?, s1: String?) {
            printLog("w $s _ $s1")
        }

    }

    /**
     * These are the PC SDK callbacks. A successful init with a code leads to getCloudGameOperate.
     * An init failure, or a null or blank code (also reported as hindrance 26), posts null to
     * connectConfigEvent, so observers learn that no config will come. A timeout is only logged.
     */
    private val mITcgListener = object : ITcgListener {
        override fun onDrawFirstFrame() {
            LogUtils.i("onDrawFirstFrame")
            firstFrameEvent.value = true
        }

        override fun onConnectionSuccess() {
            LogUtils.i("onConnectionSuccess")
            connectSuccessEvent.value = true
        }

        override fun onConnectionTimeout() {
            LogUtils.i("onConnectionTimeout")
        }

        override fun onConnectionFailure(code: Int, msg: String?) {
            LogUtils.i("onConnectionFailure $code $msg")
            connectFailedEvent.value = true
        }

        override fun onInitFailure(code: Int) {
            connectConfigEvent.value = null
        }

        override fun onInitSuccess(serverCode: String?) {
            if (!serverCode.isNullOrBlank()) {
                getCloudGameOperate(serverCode)
            } else {
                // PC SDK 初始化未返回 serverSession
                sendPlayHindrance(26)
                connectConfigEvent.value = null
            }
        }
    }


    /**
     * These are the mobile SDK callbacks. Unlike the PC listener, a connection failure or an init
     * failure only logs here and touches no event. A blank init code reports hindrance 25 and
     * posts a null config.
     */
    private val mITcgMobileListener = object : ITcgMobileListener {
        override fun onConfigurationChanged(p0: Configuration?) {
            // A null configuration is dropped, so observers of configurationChangedEvent only
            // receive non-null values.
            p0?.let {
                LogUtils.i("onConfigurationChanged ${GsonUtils.toJson(it)}")
                configurationChangedEvent.value = p0
            }

        }

        override fun onConnectionFailure(p0: Int, p1: String?) {
            LogUtils.i("onConnectionFailure")
        }

        override fun onConnectionSuccess() {
            LogUtils.i("onConnectionSuccess")
            connectSuccessEvent.value = true
        }

        override fun onConnectionTimeout() {
            LogUtils.i("onConnectionTimeout")
        }

        override fun onDrawFirstFrame() {
            LogUtils.i("onDrawFirstFrame")
            firstFrameEvent.value = true
        }

        override fun onInitFailure(p0: Int) {
            LogUtils.i("onInitFailure: $p0")
        }

        override fun onInitSuccess(code: String?) {
            LogUtils.i("onInitSuccess: $code")
            if (!code.isNullOrBlank()) {
                getCloudGameOperate(code)
            } else {
                // 手机 SDK 初始化未返回 serverSession
                sendPlayHindrance(25)
                connectConfigEvent.value = null
            }
        }
    }


    /**
     * 获取连接信息
     */
    private fun getCloudGameOperate(code: String) {
        // The config is published before the websocket login is sent. If saveConnectConfig throws,
        // neither step runs.
        rxLifeScope.launch {
            val result = cloudTencentRepository.saveConnectConfig(code)
            connectConfigEvent.value = result
            // the room server creates the game's session for this client session (create_session)
            com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage.getInstance().sendTencentGameLogin(result.tencentGameLocalSession)
        }
    }

    /**
     * 初始化腾讯sdk
     * gamePlatformType 为 4 时使用手机云游戏 SDK，其余使用 PC SDK
     */
    fun initTencentSdk(gamePlatformType: Int) {
        // A value of 4 selects the mobile SDK and any other value the PC SDK. Calling this again
        // with the other type builds the second SDK without stopping the first.
        if (gamePlatformType == 4) {
            val builder = MobileTcgSdk.Builder(context, APP_ID, mITcgMobileListener, null)
            builder.logLevel(LogLevel.INFO)
            mobileTcgSdk = builder.build()
            mobileTcgSdk?.setLogHandler(tencentLogHandler)
            mobileSdkMutableLiveData.value = this.mobileTcgSdk
        } else {
            val builder = TcgSdk2.Builder(context, APP_ID, mITcgListener, null)
            builder.logLevel(LogLevel.INFO)
             tencentSdk = builder.build()
            tencentSdk?.setLogHandler(tencentLogHandler)
            pcSdkMutableLiveData.value = tencentSdk
        }
        connectFailedEvent.call()
    }


    /**
     * 保存当前云游戏的键盘
     */
    fun saveCurrentCloudGameKeyboard() {
        rxLifeScope.launch{
            saveCurrentCloudGameKeyboardTask()
        }
    }

    /**
     * 发送播放阻碍错误
     */
    fun sendPlayHindrance(code: Int) {
        rxLifeScope.launch{
            sendPlayHindranceTask(code)
        }
    }

    /**
     * 设置服务端 session
     */
    fun setServerSession(serverSession: String) {
        // postValue lets this be called from a background thread. If several values are posted
        // before the main thread runs, observers see only the last one.
        sessionEvent.postValue(serverSession)
    }

    /**
     * 断开腾讯sdk
     */
    fun stop() {
        // Each SDK has its log handler detached and is then stopped and dropped. The safe calls
        // skip an SDK that was never built, so a second call to stop does nothing.
        tencentSdk?.setLogHandler(null)
        tencentSdk?.stop()
        tencentSdk = null

        mobileTcgSdk?.setLogHandler(null)
        mobileTcgSdk?.stop()
        mobileTcgSdk = null
    }

    /**
     * 上传云游戏
     */
    fun uploadCloudGame(gameId: Int) {
        rxLifeScope.launch{
            uploadCloudGameTask(gameId)
        }
    }

    private fun printLog(logInfo: String) {
    }


    /**
     * 获取腾讯sdk实例
     */
    val tencentSDKLiveData:LiveData<IPcTcgSdk> get() = pcSdkMutableLiveData

    /**
     * 获取腾讯Mobile sdk
     */
    val tencentMobileGameTcgSdkLiveData:LiveData<IMobileTcgSdk> get() = mobileSdkMutableLiveData


    /**
     * session
     */
    val tencentSession: LiveData<String> get() = sessionEvent

    /** The session is a cloud-phone game's: the mobile SDK was set up for it (initTencentSdk with type 4). */
    val isMobileGame: Boolean get() = mobileTcgSdk != null

    /**
     * 返回连接信息
     */
    val connectConfig: LiveData<CurrentConnectConfig?> get() = connectConfigEvent

    /**
     * 画面渲染完成
     */
    val firstFrameState: LiveData<Boolean> get() = firstFrameEvent

    /**
     * 连接成功
     */
    val connectSuccessState: LiveData<Boolean> get() = connectSuccessEvent

    /**
     *  连接失败
     */
    val connectFailedState: LiveData<Boolean> get() = connectFailedEvent

    /**
     * 获取用户信息
     */
    val useDetailDataLiveData: LiveData<UseDetailData> get() = useDetailDataEvent


    /**
     * 用户当前敬请游戏的键盘
     */
    val currentCloudKeyboardLiveData: LiveData<List<JVkeyBean>> get() = currentCloudKeyboardMutableLiveData


    /**
     * 事件 - l2键按下
     */
    val buttonL2KeyDownLiveEvent: SingleLiveEvent<ControllerHandler.InputDeviceContext>
        get() = buttonL2KeyDownEvent

    /**
     * 事件 l2键松开
     */
    val buttonL2KeyUpLiveEvent: SingleLiveEvent<ControllerHandler.InputDeviceContext>
        get() = buttonL2KeyUpEvent

    /**
     * 事件 - r2键按下
     */
    val buttonR2KeyDownLiveEvent: SingleLiveEvent<ControllerHandler.InputDeviceContext>
        get() = buttonR2KeyDownEvent

    /**
     * 事件 r2键松开
     */
    val buttonR2KeyUpLiveEvent: SingleLiveEvent<ControllerHandler.InputDeviceContext>
        get() = buttonR2KeyUpEvent

    /**
     * 事件 - 左摇杆
     */
    val leftRockerKeyLiveEvent: SingleLiveEvent<ControllerHandler.InputDeviceContext>
        get() = leftRockerKeyEvent

    /**
     * 事件 - 右摇杆
     */
    val rightRockerKeyLiveEvent: SingleLiveEvent<ControllerHandler.InputDeviceContext>
        get() = rightRockerKeyEvent

    /**
     * 事件 - 方向上键
     */

    val upKeyLiveEvent:SingleLiveEvent<Int> get() = upKeyEvent

    /**
     * 事件 - 方向下键
     */
    val downKeyLiveEvent:SingleLiveEvent<Int> get() = downKeyEvent


    /**
     * 当屏幕旋转事件
     */
    val onConfigurationChangedLiveData: LiveData<Configuration> get() = configurationChangedEvent

    /**
     * This follows a chain: the stored connect config gives cloudGameId, the game detail gives
     * keyBoardId, and the keyboard detail gives the keyboard JSON. A zero at either id step ends
     * the coroutine with nothing posted; for example, with no stored config, cloudGameId becomes 0
     * and the method returns.
     */
    fun getCurrentCloudGameKeyboard() {

        rxLifeScope.launch{
            val currentConnect =
                AppDatabase.getInstance().currentConnectConfigDao()
                    .getCurrentConnectConfig()
            val cloudGameId = currentConnect?.cloudGameId ?: 0
            if (cloudGameId == 0) return@launch
            val details =
                HttpRequestManger.getInstance()
                    .getGameDetailByGameId(cloudGameId)
            // Null detail data makes spareadGame null, so keyBoardId falls back to 0 and the next
            // check stops the chain.
            val spareadGame = details.data as SpareadGame?
            val keyBoardId = spareadGame?.keyBoardId ?: 0
            if (keyBoardId == 0) return@launch
            val keyboardDetail =
                HttpRequestManger.getInstance().getCustomKeyboardDetail(keyBoardId)
            val keyBoard = keyboardDetail.data
            val keyboard = keyBoard.keyboard
            // An empty keyboard string leaves both the cache and the LiveData untouched, so any
            // earlier keyboard stays visible. A non-empty one is cached under "keyboard_config"
            // before it is parsed.
            if (keyboard.isNotEmpty()) {
                CacheDoubleStaticUtils.put("keyboard_config", keyboard)
                val keyBeans: List<JVkeyBean> = GsonUtils.fromJson(
                    keyboard,
                    GsonUtils.getListType(JVkeyBean::class.java)
                )
                currentCloudKeyboardMutableLiveData.value =
                    keyBeans
            }
        }

    }

    /**
     * This runs the same game-id and keyboard-id lookup as getCurrentCloudGameKeyboard, but stops
     * at the id and passes it, with 1, to the package-level saveCurrentCloudGameKeyboard. A zero
     * at either step saves nothing.
     */
    private suspend fun saveCurrentCloudGameKeyboardTask() {
        val cloudGameId = AppDatabase.getInstance().currentConnectConfigDao()
            .getCurrentConnectConfig()?.cloudGameId ?: 0
        if (cloudGameId == 0) return
        val spareadGame = HttpRequestManger.getInstance().getGameDetailByGameId(cloudGameId).data as SpareadGame?
        val keyBoardId = spareadGame?.keyBoardId ?: 0
        if (keyBoardId != 0) saveCurrentCloudGameKeyboard(keyBoardId, 1)
    }

    private suspend fun sendPlayHindranceTask(code: Int) {
        // The qualified name picks the package-level function that takes a map and a code, not
        // this class's one-argument member; it is called here with an empty map.
        com.dravovel.mobileirdc.event.sendPlayHindrance(hashMapOf(), code)
    }

    /**
     * The userId comes from the stored user info and is sent with gameId to addGameOften.
     */
    private suspend fun uploadCloudGameTask(gameId: Int) {
        val userId = AppDatabase.getInstance().userInfoDao().getUserInfo().userId
        HttpRequestManger.getInstance().addGameOften(userId, gameId)
    }

    /**
     * This fetches user detail for the given session string and publishes its data. The assignment
     * to value runs inside the coroutine launched in rxLifeScope.
     */
    fun getConnectInfo(sessionStr: String) {
        rxLifeScope.launch{
        val result = cloudTencentRepository.getUserDetail(sessionStr)
        useDetailDataEvent.value = result.data
        }
    }

    // Tencent cloud gaming: the screen's raw gamepad messages, the end of the session and the global timer
    /** A raw message (JSON) for the Tencent SDK. */
    val rawEvent = SingleLiveEvent<String>()
    /** The connection failed (connectFailedState; the null of each init is no failure): the screen ends as a connection error. */
    val closeEvent: LiveData<Boolean> get() = connectFailedEvent

    /** The screen's timer ticked: the use of the session in progress ("connect_id") is asked for again. */
    fun onTimerTick() {
        // With no cached "connect_id", the tick does nothing. Otherwise each tick launches a new
        // getConnectInfo request, so a slow reply can overlap the next tick's request.
        val connectId = com.blankj.utilcode.util.CacheDoubleStaticUtils.getString("connect_id") ?: return
        getConnectInfo(connectId)
    }
}
