package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.model.bean.IndexPlayersTip
import com.dravovel.mobileirdc.data.model.bean.NewBookingRecommend
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.common.ChannelManager
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.common.QueueEventConfig
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.model.bean.db.CurrentConnectConfig
import com.dravovel.mobileirdc.data.model.bean.v2.AdvertRewardBean
import com.dravovel.mobileirdc.data.model.bean.v2.CloudGameReconnectState
import com.dravovel.mobileirdc.data.model.entity.StateEvent
import com.dravovel.mobileirdc.data.model.event.QueueInfoEvent
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.google.gson.JsonArray
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 全局共享的 ViewModel (BaseApp.getAppViewModelProvider()): the signed-in user, the cloud PC's
 * connection and queue state fed by the dispatch websocket (App), the server list and the chosen
 * server, and the app-wide events screens hand each other. The requests behind it live beside it
 * in event/ (AppViewModel….kt, Query….kt, Request….kt, SubmitTask.kt).
 */
class AppViewModel : BaseViewModel() {

    // 用户
    @get:JvmName("userInfoValue")
    val userInfo = MutableLiveData<UserInfoData?>()
    val userInfoDataLiveData: MutableLiveData<UserInfoData?> get() = userInfo
    val userInfoLiveData: MutableLiveData<UserInfoData?> get() = userInfo
    fun getRefreshUserInfoLiveData(): MutableLiveData<UserInfoData?> = userInfo
    val loginState = MutableLiveData<Boolean>()
    val accountState = MutableLiveData<Boolean>()
    val userState = MutableLiveData<Boolean>()
    internal val loginResultLiveData = MutableLiveData<Any?>()
    val checkUserExistsWhiteLiveData = MutableLiveData<Boolean>()

    fun getUserInfo(): MutableLiveData<UserInfoData?> = userInfo
    val loginFinishState = MutableLiveData<Boolean>()
    val mIsLoginSuccess = MutableLiveData<Boolean>()
    val firstInstallLogin = MutableLiveData<Boolean>()
    val firstInstallLoginEvent = MutableLiveData<Boolean>()
    val showLoginDialog = MutableLiveData<Boolean>()
    fun showLoginDialog(): MutableLiveData<Boolean> = showLoginDialog
    val showLoginEvent: MutableLiveData<Boolean> get() = showLoginDialog
    fun showLoginData(): MutableLiveData<Boolean> = showLoginDialog
    fun userInfoData(): MutableLiveData<UserInfoData?> = userInfo
    private val loginEvent = MutableLiveData<Boolean>()
    fun loginEvent(): MutableLiveData<Boolean> = loginEvent
    private val wxAuthCode = MutableLiveData<Any?>()
    /** 微信授权码, posted by the WeChat entry screen */
    @Suppress("UNCHECKED_CAST")
    fun <T> getWxAuthCode(): MutableLiveData<T> = wxAuthCode as MutableLiveData<T>
    @get:JvmName("accountTypeValue")
    val accountType = MutableLiveData<Int>()
    fun getAccountType(): MutableLiveData<Int> = accountType
    private val userStatus = MutableLiveData<Int>()
    fun getUserStatus(): MutableLiveData<Int> = userStatus
    val yunToken = MutableLiveData<String>()

    // 防沉迷、实名、青少年模式: read by the pay and start screens, null being off; authenticationType is
    // the real-name check asked for by the screen that opens AuthenticationActivity (2 the face check,
    // 1 and 3 the ID-card check)
    val antiAddictionSwitch = MutableLiveData<Int>()
    val antiAddictionLevel = MutableLiveData<Int>()
    fun antiAddictionLevel(): MutableLiveData<Int> = antiAddictionLevel
    fun antiAddictionSwitch(): MutableLiveData<Int> = antiAddictionSwitch
    val antiAddictionState = MutableLiveData<Int>()
    val antiAddictionStatus = MutableLiveData<Int>()
    val minorStatus = MutableLiveData<Int>()
    val realNameState = MutableLiveData<Int>()
    val authSwitchState = MutableLiveData<Int>()
    val authCheckType = MutableLiveData<Int>()
    fun getRealNameAuthSwitch(): MutableLiveData<Int> = authSwitchState
    fun getRealNameAuthType(): MutableLiveData<Int> = authCheckType
    private val authenticationFinished = MutableLiveData<Boolean>()
    fun authenticationFinished(): MutableLiveData<Boolean> = authenticationFinished
    private val authenticationType = MutableLiveData<Int>()
    fun authenticationType(): MutableLiveData<Int> = authenticationType
    /** 实名认证通过: the user info is fetched again, now with the checked name and number */
    fun markAuthenticated() {
        authenticationFinished.value = true
        refreshUserInfo()
    }
    val teenagersModeState = MutableLiveData<Boolean>()
    val teenagersState = teenagersModeState
    val enableSystemAuth = MutableLiveData<Boolean>()
    val enableSystemAuthFrom = MutableLiveData<Int>()
    val startGameSwitch = MutableLiveData<Int>()
    val rentRemainTime = MutableLiveData<Long>()
    val authDialogDismiss = SingleLiveEvent<Boolean>()
    val teenagersMode = teenagersModeState
    val teenagersStateRefresh = MutableLiveData<Boolean>()

    // 云机连接与排队 (fed by App's websocket listener)
    val connectState = MutableLiveData<Boolean>()
    val disconnectState = MutableLiveData<Boolean>()
    val isConnecting = MutableLiveData<Boolean>()
    val currentControlConnectState = MutableLiveData<Boolean>()
    val connectStatus = MutableLiveData<Int>()
    val currentConnectConfig = MutableLiveData<CurrentConnectConfig?>()
    val loadingText = MutableLiveData<String>()
    val forceOfflineEvent = SingleLiveEvent<Boolean>()
    /** 排队位置 (App posts each update; the queue dialog and the foreground service show it) */
    val queueInfo = SingleLiveEvent<QueueInfoEvent>()
    val queueInfoEventData: SingleLiveEvent<QueueInfoEvent> get() = queueInfo
    val queueInfoLiveData: SingleLiveEvent<QueueInfoEvent> get() = queueInfo
    val queueState = MutableLiveData<QueueEventConfig>()
    val showQueueEvent = MutableLiveData<QueueEventConfig>()
    val queueStateLiveData = MutableLiveData<Boolean>()
    val isQueueing: MutableLiveData<Boolean> get() = queueStateLiveData
    val queueStatusLiveData = MutableLiveData<Int>()
    val queueTypeLiveData = MutableLiveData<Int>()
    val queueIdLiveData = MutableLiveData<Int>()
    val queueResumeLiveData = SingleLiveEvent<Boolean>()
    val connectingState = MutableLiveData<Boolean>()
    val mCurrentlyConnecting = MutableLiveData<Boolean>()
    val mCancelQueueEvent = MutableLiveData<Boolean>()
    val isReConnectFromFloatView = MutableLiveData<Boolean>()
    val cloudGameReconnectState = MutableLiveData<CloudGameReconnectState?>()
    val highSpeedChannelState = MutableLiveData<Boolean>()
    val showFloat = MutableLiveData<Boolean>()

    // 游戏中: time left before the lock, keyboard mode, why the game stopped
    val lockRemainingSeconds = MutableLiveData<Long>()
    val timeRunOut = MutableLiveData<Boolean>()
    val timeRunOutState: MutableLiveData<Boolean> get() = timeRunOut
    val longPressState = MutableLiveData<Boolean>()
    val serverSpeedState = MutableLiveData<Int>()
    fun remainingTime(): MutableLiveData<Long> = lockRemainingSeconds
    val keyboardModeEvent = MutableLiveData<Int>()
    private val keyboardEventCode = MutableLiveData<Int>()
    fun keyboardEventCode(): MutableLiveData<Int> = keyboardEventCode
    val saveForGameEnabled = MutableLiveData<Boolean>()
    val reasonEvent = MutableLiveData<StateEvent>()
    val speedMeasurementAbnormalResult = MutableLiveData<Int>()
    val initTouchGuideShowEvent = MutableLiveData<Boolean>()
    val initReceiveTouchGuideTypeEvent = MutableLiveData<Int>()
    val initSubmitResultEvent = MutableLiveData<Int>()

    // 云机房间
    val serverList = androidx.databinding.ObservableArrayList<ServerListBean>()
    val selectedServerIndex = ObservableField(-1)
    internal val requestServerListLiveData = MutableLiveData<List<ServerListBean>>()
    val clickEntrance = MutableLiveData<Int>()
    val playSource = MutableLiveData<Int>()

    // 广告、支付入口、弹窗
    val advertRewardLiveData = MutableLiveData<AdvertRewardBean>()
    val advertRewardData: MutableLiveData<AdvertRewardBean> get() = advertRewardLiveData
    val advertRewardBackupLiveData = MutableLiveData<AdvertRewardBean>()
    val rewardAdState = MutableLiveData<Int>()
    val payEntranceAppBeanLiveData = MutableLiveData<PayEntranceAppBean?>()
    val payEntranceApp: MutableLiveData<PayEntranceAppBean?> get() = payEntranceAppBeanLiveData
    fun payEntranceApp(): MutableLiveData<PayEntranceAppBean?> = payEntranceAppBeanLiveData
    private val advertEvents = List(4) { MutableLiveData<PayEntranceAppBean?>() }
    fun getAdvertEvent1() = advertEvents[0]
    fun getAdvertEvent2() = advertEvents[1]
    fun getAdvertEvent3() = advertEvents[2]
    fun getAdvertEvent4() = advertEvents[3]
    val feedBackListLiveData = MutableLiveData<Any?>()
    val rotationResultLiveData = MutableLiveData<JSONObject>()
    val firstChargeResult = MutableLiveData<Boolean>()
    val redEnvelopeFloatLiveData = MutableLiveData<Boolean>()
    val tomorrowRewardTipsLiveData = MutableLiveData<Boolean>()
    private val showCloudAdvert = MutableLiveData<Boolean>()
    private val showPayRedCircle = MutableLiveData<Boolean>()
    @get:JvmName("getIsShowCloudAdvertLiveData")
    val isShowCloudAdvertLiveData: LiveData<Boolean> get() = showCloudAdvert
    @get:JvmName("getIsShowPayRedCircleLiveData")
    val isShowPayRedCircleLiveData: MutableLiveData<Boolean> get() = showPayRedCircle
    private val menuSwitch = MutableLiveData<Int>()
    private val menuExtraSwitch = MutableLiveData<Int>()
    fun getMenuSwitch(): LiveData<Int> = menuSwitch
    fun getMenuExtraSwitch(): LiveData<Int> = menuExtraSwitch
    private val popupStates = HashMap<Int, Int>()
    fun getPayEntranceAppBean(): MutableLiveData<PayEntranceAppBean?> = payEntranceAppBeanLiveData

    // 推送权限
    val notificationOpenChanle = MutableLiveData<Int>()
    val pushPermissionClosed = MutableLiveData<Boolean>()
    val pushPermissionLastTime = MutableLiveData<Long>()
    val pushPermissionScene = MutableLiveData<Int>()
    val messagePushPermissionType = MutableLiveData<Int>()
    val createOrderPushPermissionSwitch = MutableLiveData<Boolean>()
    val notificationPermissionDialogType = MutableLiveData<Int>()
    val showNotificationPermissionDialog = MutableLiveData<Boolean>()

    // 签到、积分
    private val signAfterLogin = MutableLiveData<Boolean>()
    fun getSignAfterLogin(): MutableLiveData<Boolean> = signAfterLogin
    val currentDate = MutableLiveData<java.util.Date>()
    val integralCount = MutableLiveData<Int>()
    val redPointState = MutableLiveData<Boolean>()
    private val dialogSource = MutableLiveData<Int>()
    fun dialogSource(): MutableLiveData<Int> = dialogSource
    val selectGameStatus = MutableLiveData<Boolean>()
    private val gameBooked = MutableLiveData<Int>()
    /** 预约成功的游戏 id: the home lists mark it booked */
    fun gameBookedData(): MutableLiveData<Int> = gameBooked
    private var payStartTime = 0L

    // 首页、签到、来源
    val homeShown = ObservableField(false)
    val signEntranceSource = MutableLiveData<String>()
    private val actionSource = MutableLiveData<String>()
    fun getActionSource(): MutableLiveData<String> = actionSource
    private val showingDialog = MutableLiveData<String>()
    fun showingDialogName(): MutableLiveData<String> = showingDialog
    private val firstInstallDialog = MutableLiveData<Boolean>()
    fun firstInstallDialogClosed(): MutableLiveData<Boolean> = firstInstallDialog
    val sourceLiveData = MutableLiveData<Int>()
    val sourceData: MutableLiveData<Int> get() = sourceLiveData
    private var distinctId: String? = null
    private var androidId: String? = null

    private fun launchRequest(block: suspend () -> Unit, onError: (Throwable) -> Unit = {}) {
        viewModelScope.launch { runCatching { block() }.onFailure(onError) }
    }

    /** 应用启动: the start-up requests (registration by device, advert picture) */
    fun onAppStart() {
        launchRequest({ getUserByImei() })
        launchRequest({ requestAdvertPicture() })
    }

    /** 每10秒的token校验 (App): reports a token that the server refuses */
    fun checkToken() = launchRequest({ checkTokenStateTask() })

    fun checkLoginState() {
        loginState.value = Config.getToken().isNotEmpty()
    }

    fun updateLoginInfo() {
        checkLoginState()
        refreshUserInfo()
    }

    /** 刷新用户信息: fetched, stored (Room and cache) and published to userInfo */
    fun refreshUserInfo() {
        val token = Config.getToken()
        if (token.isEmpty()) return
        launchRequest({
            val data = HttpRequestManger.getInstance().getUserInfoData().data
            // an answer that comes back after its token logged out stores no user
            if (data != null && token == Config.getToken()) {
                AppDatabase.getInstance().userInfoDao().insert(data)
                saveUserInfoData(data)
                if (data != userInfo.value) userInfo.value = data
            }
        })
    }

    /** 启动时读入本地保存的用户, then checks the login */
    fun initConfig() {
        launchRequest({ userInfo.value = AppDatabase.getInstance().userInfoDao().getUserInfo() })
        checkLoginState()
    }

    fun refreshAppConfig() {
        refreshUserInfo()
        requestPayEntrance()
    }

    /** 会员、时长、签到 are fields of the user info */
    fun loadVipInfo() = refreshUserInfo()
    fun refreshSignInfo() = refreshUserInfo()
    fun requestAccountInfo() = refreshUserInfo()
    fun requestAccountBalance() = refreshUserInfo()
    fun requestAccountPrivileges() = refreshUserInfo()

    /** 是否有未完成的排队: App keeps the queue of the last session in the disk cache */
    fun checkQueueState() {
        queueStateLiveData.value = CacheDiskStaticUtils.getSerializable("history_queue_info") != null
    }

    fun requestUserData(type: Int) {
        refreshUserInfo()
        launchRequest({ getAdvertRewardTask(type, this) })
    }

    fun refreshAfterLogout() {
        userInfo.value = null
        loginState.value = false
        advertRewardLiveData.value = null
    }

    fun setSourceType(source: Int) {
        sourceLiveData.value = source
    }

    fun setDistinctIds(distinctId: String, androidId: String) {
        this.distinctId = distinctId
        this.androidId = androidId
        launchRequest({ bandingUserIdTask(distinctId, androidId) })
    }

    fun setPopupState(popupId: Int, state: Int) {
        popupStates[popupId] = state
    }

    /** 支付入口 (我的页): slot 30 */
    fun requestPayEntrance() = launchRequest({
        val userType = AppDatabase.getInstance().userInfoDao().getUserInfo()?.userType ?: 0
        payEntranceAppBeanLiveData.value =
            HttpRequestManger.getInstance().getPayEntranceApp(30, userType, ChannelManager.getChannel()).data
    })

    /** 激励广告: enabled once the server's reward rules are loaded, ready once an ad has loaded */
    fun isAdvertEnabled(): Boolean = advertRewardLiveData.value != null

    fun isAdvertReady(): Boolean = rewardAdState.value == REWARD_AD_LOADED

    /** state: 2 loaded, -1 failed (with the ad SDK's code and message), 3 shown */
    fun updateRewardAdState(state: Int, code: Int = 0, message: String? = null) {
        rewardAdState.value = state
    }

    fun onRewardAdError() = updateRewardAdState(REWARD_AD_FAILED)

    fun notifyAdShow() = updateRewardAdState(REWARD_AD_SHOWN)

    // 连接
    /** 调度服务器列表 (websocket): each server is pinged, then the list is sorted by ping */
    fun setDispatchList(dispatchList: JsonArray) =
        launchRequest({ pingDispatchServerList(dispatchList) }, pingDispatchDataListErrorHandler)

    internal fun handlePingResult(result: List<ServerListBean>) {
        val sorted = result.sortedBy { it.pingValue }
        requestServerListLiveData.value = sorted
        // the dispatch centre waits for the data centres with their pings (nice_dc_list) before it queues a cloud game
        com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage.getInstance().sendMessage(1, JSONObject().put("cmd", "nice_dc_list").put("cmd_id", 9999)
            .put("body", JSONObject().put("dc_list", org.json.JSONArray(sorted.map { JSONObject().put("id", it.id).put("ping", Math.round(it.pingValue)) }))).toString())
    }

    fun setQueueState(state: QueueEventConfig) {
        queueState.postValue(state)
    }

    fun setQueueEvent(event: QueueEventConfig) {
        showQueueEvent.value = event
    }

    fun postQueueEvent(event: QueueEventConfig) {
        showQueueEvent.postValue(event)
    }

    fun startConnectServer(fromQueue: Boolean) {
        isConnecting.value = true
        queueStateLiveData.value = fromQueue
        setQueueEvent(QueueEventConfig.START_CONNECT_SERVER)
    }

    fun reconnect(fromDialog: Boolean) {
        isConnecting.value = true
        queueStateLiveData.value = fromDialog
        setQueueEvent(QueueEventConfig.GET_CONNECT_CONFIG)
        com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage.getInstance().reconnect()
    }

    fun connectGame() {
        isConnecting.postValue(false)
        connectState.postValue(true)
        disconnectState.postValue(false)
        currentControlConnectState.postValue(true)
        queueStateLiveData.postValue(false)
    }

    fun resetConnectState() {
        isConnecting.postValue(false)
        currentControlConnectState.postValue(false)
        queueStateLiveData.postValue(false)
    }

    fun stopQueue() {
        queueStateLiveData.value = false
        queueStatusLiveData.value = null
        queueTypeLiveData.value = null
        queueIdLiveData.value = null
    }

    fun beforeReconnectDialog() {
        isConnecting.value = false
    }

    fun setConnectStatus(state: Int) {
        connectStatus.postValue(state)
    }

    fun setCurrentConnectConfig(config: CurrentConnectConfig?) {
        currentConnectConfig.postValue(config)
    }

    fun updateLoadingText(text: String) {
        loadingText.postValue(text)
    }

    /** 被挤下线 while a streaming screen is on top: that screen observes forceOfflineEvent */
    fun notifyForceOffline() {
        forceOfflineEvent.postValue(true)
    }

    fun onTaskSubmitted() = refreshUserInfo()

    /** 任务上报 (share, mall…): the task server rewards it, then the user is refreshed */
    fun reportTask(taskType: Int, taskValue: Int) = launchRequest({ submitTask(taskType, taskValue, this) })
    fun reportShareSuccess(taskType: Int, taskValue: Int) = reportTask(taskType, taskValue)

    /** 支付/购买成功: time and membership changed */
    fun notifyPaySuccess() = refreshUserInfo()
    fun onPaySuccess() = refreshUserInfo()
    fun onBuyVipSuccess() = refreshUserInfo()
    fun onSignSuccess() = refreshUserInfo()

    fun setPayStartTime(time: Long) {
        payStartTime = time
    }

    fun selectGameStatusChanged(selected: Boolean) {
        selectGameStatus.value = selected
    }

    fun updateServerSpeedState(state: Int) {
        serverSpeedState.value = state
    }

    fun setSpeedMeasurementAbnormalResult(result: Int) {
        speedMeasurementAbnormalResult.value = result
    }

    fun updatePhone(phone: String) = updateUserPhone(phone)

    fun updateUserPhone(phone: String) {
        userInfo.value?.let {
            it.phone = phone
            userInfo.value = it
        }
    }

    // 外设 (gamepad, keyboard, mouse) connected during a game
    private fun peripheral(type: Int, name: String?) =
        launchRequest({ sendPeripheralLog(hashMapOf<String, Any>("type" to type, "name" to (name ?: ""))) })
    fun reportDevice(type: Int, name: String?) = peripheral(type, name)
    fun reportDeviceEvent(type: Int, name: String?) = peripheral(type, name)
    fun reportExternalDevice(type: Int, name: String?) = peripheral(type, name)

    // 登录页日志: the event code and two fields
    fun trackEvent(code: Int, key1: String, value1: Any, key2: String, value2: Any) =
        launchRequest({ loginLog(code, hashMapOf<String, Any?>(key1 to value1, key2 to value2)) })
    fun reportEvent(code: Int, key1: String, value1: Any, key2: String, value2: Any) = trackEvent(code, key1, value1, key2, value2)
    fun reportStatus(code: Int) = launchRequest({ loginLog(code, hashMapOf()) })

    // keys: whether this user may upload key layouts (the server's white list)
    fun checkUploadPermission(customerId: String) =
        launchRequest({ getCheckUserExistsWhiteTask(customerId, this) }, { checkUserExistsWhiteLiveData.value = false })
    fun getUploadPermissionLiveData(): LiveData<Boolean> = checkUserExistsWhiteLiveData
    // account: an assistant account just saved (its game and the page the user came from), for the account list
    private val entrySourceLiveData = SingleLiveEvent<com.dravovel.mobileirdc.ui.activity.assistant.bean.SourceBean>()
    fun getEntrySourceLiveData(): SingleLiveEvent<com.dravovel.mobileirdc.ui.activity.assistant.bean.SourceBean> = entrySourceLiveData

    companion object {
        const val REWARD_AD_FAILED = -1
        const val REWARD_AD_LOADED = 2
        const val REWARD_AD_SHOWN = 3
    }

    // ---- money: pay orders, the pay page's order results, sign-in rewards, set meals ----
    private val payOrderLiveData = SingleLiveEvent<com.dravovel.mobileirdc.data.model.bean.BaseResult<com.dravovel.mobileirdc.data.model.bean.PayDto>>()
    /** The order a pay dialog asked for, handed once: its pay parameters go to Alipay or WeChat Pay; a dialog opened later does not see it. */
    fun getPayOrderLiveData(): LiveData<com.dravovel.mobileirdc.data.model.bean.BaseResult<com.dravovel.mobileirdc.data.model.bean.PayDto>> = payOrderLiveData

    /** Orders product [productId] through [payType] ("alipay" or "wxpay"); [connectId] names the connection the order started from and is not sent. */
    fun requestPayOrder(payType: String, productId: Int, connectId: String, adId: Int, positionId: Int) = launchRequest({
        payOrderLiveData.value = HttpRequestManger.instance.getCloudPay(payType, productId, "", 0, adId, positionId)
    })

    /** What the pay page's order came to: its result JSON with isPaySuccess, true only when the server says the order is paid. */
    val aliPayResult = MutableLiveData<JSONObject>()
    fun getAlipayResult(result: JSONObject) = launchRequest({
        val paid = HttpRequestManger.instance.queryOrderStatus(result.optString("order_no")).code == 0
        aliPayResult.value = result.put("isPaySuccess", paid)
    })

    /** The users' paid orders changed: the user's state (VIP, time) is read again. */
    fun requestGetOrderList() = refreshUserInfo()

    /** The reward of each day of the 7-day sign-in round, day 1 first; null until the app config gives one. */
    val signRewardConfig = MutableLiveData<List<String>?>()
    fun getSignRewardConfig(): List<String>? = signRewardConfig.value

    /** The packages on sale that queryAppSetMeal found (an activity's products when it was given one). */
    val appSetMeal = MutableLiveData<List<com.dravovel.mobileirdc.data.model.bean.PaySetMealBean>>()
    fun getProductListData(): LiveData<List<com.dravovel.mobileirdc.data.model.bean.PaySetMealBean>> = appSetMeal
    fun requestPayProductList(status: Int, classify: Int, activeId: Int = 0) = launchRequest({ queryAppSetMeal(status, classify, activeId) })

    /** A channel build's payment of [amount] fen went through: the channel hears it. */
    fun reportPayAmount(amount: Int) = uploadBiliBiliPaySuccess(amount)
    // detail: use evaluation, game collection
    /** The user's game collection as the app last heard it; the collection list shows it too. */
    val collectListLiveData = MutableLiveData<List<com.dravovel.mobileirdc.data.model.bean.MyCollectBean>>()

    /**
     * Sends the rating of the session [connectId]: its [score] (1 to 5), the chosen tags' [title]
     * and ids ([feedbackIds], "3;7") and the user's [content]; the server's code goes to
     * initSubmitResultEvent (0 is success).
     */
    fun submitFeedback(connectId: String, content: String, title: String, score: Int, feedbackIds: String) =
        launchRequest({
            initSubmitResultEvent.value = HttpRequestManger.getInstance()
                .submitUseEvaluation(connectId, content, title, score, feedbackIds).code
        }, { initSubmitResultEvent.value = -1 })

    /** A new user's gift package was claimed: the user's data changed. */
    fun notifyCdKeyObtained() = refreshUserInfo()
    // stream: orders made from the in-stream pay dialogs and the cloud pay page
    /** 创建订单: the order (PayDto) or the server's error code goes to payResultLiveEvent */
    val payResultLiveEvent = SingleLiveEvent<com.dravovel.mobileirdc.data.model.bean.BaseResult<com.dravovel.mobileirdc.data.model.bean.PayDto>>()

    fun createOrder(channel: String, productId: Int, cardId: String, indulgeStatus: Int, adId: Int, positionId: Int = 0) =
        launchRequest({
            payResultLiveEvent.value = HttpRequestManger.getInstance()
                .getCloudPay(channel, productId, cardId, indulgeStatus, adId, positionId)
        })

    /** 充值页下单或关闭: a paid order shows in the user's time and membership */
    fun queryOrderReleases() = refreshUserInfo()

    /** 渠道包支付成功: the paid amount (in fen) is reported to the channel SDK */
    fun payWithAmount(amount: Int) {
        val user = com.dravovel.mobileirdc.app.base.AppDatabase.getInstance().userInfoDao.getUserInfo()
        com.dravovel.channel.sdk.ChannelSdk.getInstance().reportPayResult(
            "cloudpay", "", "", "CNY", amount / 100.0, true, user?.userId ?: "",
            com.dravovel.mobileirdc.data.common.ConditionCommon.checkUserAlreadyPay(user)
        )
    }
    // tact: the sign entrance of the cloud-phone game
    /** Today's sign-in for the sign dialog; null when the user has signed today already. */
    val signData = SingleLiveEvent<com.dravovel.mobileirdc.data.model.bean.NewSignData?>()
    fun requestSignData() = launchRequest({
        val signed = HttpRequestManger.instance.getSignedStatus()
        signData.value = if (signed.code == 0 && signed.data.signed == 0) com.dravovel.mobileirdc.data.model.bean.NewSignData() else null
    })

    /** 清除支付状态: a pay page starts a new order or closes, and the pay type of the last one is forgotten. */
    fun clearPayState() = com.dravovel.mobileirdc.app.utils.PayUtils.clearPayState()

    // Tencent cloud gaming: what the cloud-game screen (MobileirdcTencentFragment) observes
    /** A key to drop from the layout: [type] 1 the keyboard, else the virtual handle; [value] its scan code. */
    class KeyAction(val type: Int, val value: Int)
    /** A key collected ([isAdd]) or dropped: its name and scan code. */
    class KeyCollect(val isAdd: Boolean, val key: String, val value: Int)

    val resetGameEvent = SingleLiveEvent<Any>()
    val disconnectEvent = SingleLiveEvent<Any>()
    /** The transparency dialog is asked for; the value 2 puts back the default transparency. */
    val keyboardTransparencyEvent = SingleLiveEvent<Int>()
    val keyActionEvent = SingleLiveEvent<KeyAction>()
    val keyCollectEvent = SingleLiveEvent<KeyCollect>()
    val transparencyResetEvent = SingleLiveEvent<Any>()
    /** SettingsViewModel.reloadKeyboard read the stored layout again. */
    val restoreSettingsEvent = SingleLiveEvent<Any>()
    val hideWindowEvent = SingleLiveEvent<Any>()
    val closeWindowEvent = SingleLiveEvent<Any>()
    /** The operation window's choice: 1 keyboard, 2 virtual handle, 3 the stored layout, 4 key editing. */
    val operationWindowEvent = SingleLiveEvent<Int>()
    /** Whether saving a keyboard layout asks for a confirmation first. */
    val showSaveKeyboardDialog = MutableLiveData<Boolean>()
    // home: booking a coming game from the home feed and the type lists
    /** The server's answer to a booking, for the screens observing as it comes (not replayed to a later one); null when the request failed. */
    val mGameNewBooking = com.dravovel.mobileirdc.ext.eventbus.core.EventLiveData<com.dravovel.mobileirdc.data.model.bean.BaseResult<Any?>?>()

    /** Books the coming game [gameId] ([gamePreorderId] of the pre-order list, 0 from a game list) for the user. */
    fun postGameNewBooking(gameId: Int, gameName: String, gamePreorderId: Int, contact: String, type: Int) =
        launchRequest({
            val userId = AppDatabase.getInstance().userInfoDao().getUserInfoDataByNull()?.userId ?: ""
            mGameNewBooking.value = HttpRequestManger.getInstance()
                .postNewGameBooking(gameId, gameName, contact.ifEmpty { userId }, gamePreorderId, userId, type.toString())
            if (mGameNewBooking.value?.code == 0) {
                runCatching { com.dravovel.mobileirdc.ui.fragment.main.home.loadGameBookingStatus() }
                gameBooked.value = gameId
            }
        }, { mGameNewBooking.value = null })
    // user: the mall page's order polling
    /** The running poll of a pay page's order state (rotationQueryOrderState); stopOrderQuery ends it. */
    var orderQueryJob: kotlinx.coroutines.Job? = null
    fun stopOrderQuery() {
        orderQueryJob?.cancel()
    }
    // user: the sign-in page's date and supplementary sign cards
    fun currentDate(): MutableLiveData<java.util.Date> = currentDate
    /** The user's unused supplementary sign cards; signCardsLoaded fires when requestSignCards has them. */
    private val signCardList = MutableLiveData<List<com.dravovel.mobileirdc.data.model.bean.UseCardData>>()
    private val signCardsLoadedEvent = SingleLiveEvent<Boolean>()
    fun signCards(): LiveData<List<com.dravovel.mobileirdc.data.model.bean.UseCardData>> = signCardList
    fun signCardsLoaded(): LiveData<Boolean> = signCardsLoadedEvent
    fun requestSignCards() = launchRequest({
        signCardList.value = HttpRequestManger.getInstance().signCardList().data ?: emptyList()
        signCardsLoadedEvent.value = true
    })

    /** When the user last opened the task centre (ms). */
    var taskCenterEnterTime = 0L

    fun recordEnterTime(time: Long) {
        taskCenterEnterTime = time
    }

    /** The server-driven common dialog last fetched (queryDialogCommonSetMeal); null when there is none. */
    val dialogCommon = MutableLiveData<com.dravovel.mobileirdc.data.model.bean.DialogCommonBean?>()
    /** True when bookings changed on one screen; the game lists redraw their booking buttons. */
    val mAppointmentLiveData = MutableLiveData<Boolean>()

    fun notifyAppointmentChanged(changed: Boolean) {
        mAppointmentLiveData.value = changed
    }

    // 预约成功弹窗: the pictures of who booked the game and the recommended games
    private val bookingFlowImages = MutableLiveData<List<IndexPlayersTip?>?>()
    fun getBookingFlowImages(): LiveData<List<IndexPlayersTip?>?> = bookingFlowImages
    private val newBookingRecommend = MutableLiveData<NewBookingRecommend?>()
    fun getNewBookingRecommend(): LiveData<NewBookingRecommend?> = newBookingRecommend

    fun requestBookingFlowImages(gameId: Int, count: Int) = launchRequest({
        val users = HttpRequestManger.getInstance().getNewBookingUser(gameId).data?.users
        bookingFlowImages.value = users?.take(count)?.map { IndexPlayersTip(it) }
    }, { bookingFlowImages.value = null })

    fun requestBookingRecommend(gameId: Int) = launchRequest({
        newBookingRecommend.value = HttpRequestManger.getInstance().getBookingRecommend(gameId).data
    }, { newBookingRecommend.value = null })

    fun trackRecommendGameClick(gameId: Int, gameName: String) =
        launchRequest({ postNewBookingRecommendGame(gameId, gameName) })

    // 福利中心 (WelfareActivity): the points total in integralCount, and an event each time it is read
    val integralCountChangedEvent = SingleLiveEvent<Boolean>()
    fun getTotalIntegral() = launchRequest({
        integralCount.value = HttpRequestManger.getInstance().totalIntegral().data ?: 0
        integralCountChangedEvent.value = true
    })

    /** 渠道下单: a channel build's order of [amount] fen, paid through the channel's own checkout. */
    fun requestChannelPay(amount: Int) = com.dravovel.channel.sdk.ChannelSdk.getInstance().pay(amount)

    // detail: a screen that changed the user's collections asks for fresh shared data
    fun refreshData() = refreshUserInfo()

    // pay: the native task centre (ui.activity.TaskCenterActivity): coins, tasks waiting, each task's status
    private val taskCenterData = MutableLiveData<com.dravovel.mobileirdc.data.model.bean.TaskCenterData>()
    fun getTaskCenterData(): MutableLiveData<com.dravovel.mobileirdc.data.model.bean.TaskCenterData> = taskCenterData
}
