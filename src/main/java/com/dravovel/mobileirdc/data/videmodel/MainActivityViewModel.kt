/*
 * Holds the main screen's shared state as LiveData fields that activities and fragments read
 * through getters, and fills them from HttpRequestManger calls run in rxLifeScope coroutines tied
 * to this view model. Most request methods follow one pattern: launch, await the network call,
 * then set a SingleLiveEvent so an observer reacts once. Launches given an error lambda set null
 * on failure, so their observers must accept null. getHomeAllDialog is the main chain: it checks
 * for an app update, then, if a token exists, loads user info and pushes a sequence of dialog
 * action names into mainDialogActionLiveData, ending with "exit" when the user branch runs to
 * completion. Queue, reconnect, logout and pay-config work is handed to helper functions that
 * receive this view model.
 */
package com.dravovel.mobileirdc.data.videmodel

import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.StringUtils
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.blankj.utilcode.util.TimeUtils as UtilCodeTimeUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.app.utils.TimeUtils
import com.dravovel.mobileirdc.data.common.ApplicationIdConfig
import com.dravovel.mobileirdc.data.common.ChannelManager
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.common.ConditionCommon
import com.dravovel.mobileirdc.data.model.bean.AppItem
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.DispatchData
import com.dravovel.mobileirdc.data.model.bean.MobileirdcLogoutResult
import com.dravovel.mobileirdc.data.model.bean.NewSignData
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.data.model.bean.QueryOrderTypeBean
import com.dravovel.mobileirdc.data.model.bean.QueueHistoryInfo
import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.model.bean.UpdateDataInfo
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.model.bean.v2.CloudGameReconnectState
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean.SignedBean
import com.dravovel.mobileirdc.ui.dialog.AuthenticationDialog
import com.dravovel.mobileirdc.ui.dialog.MemberExpireRenewDialog
import com.dravovel.mobileirdc.ui.dialog.PlayNightDialog
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import org.json.JSONObject
import java.text.SimpleDateFormat

class MainActivityViewModel : BaseViewModel() {
    private val mainItemSelectLiveData = MutableLiveData<Int>() //主界面底部tab

    /**
     * Holds the spreadId passed to setProductResultLiveData; as a plain MutableLiveData it keeps
     * the last value, so an observer attached later still gets it.
     */
    private val productResultLiveData = MutableLiveData<Int>()

    private val updateAppItemLiveData = SingleLiveEvent<AppItem?>() //更新应用(次要)
    private val updateDataInfoLiveData = SingleLiveEvent<UpdateDataInfo?>() //更新应用(主要)
    private val signStateResultLiveData = SingleLiveEvent<NewSignData?>() //签到数据
    private val signCountLiveData = MutableLiveData<SignedBean>() //签到界面天数

    private val orderNightTypeBeanLiveData = SingleLiveEvent<BaseResult<QueryOrderTypeBean>>() //夜间订单信息

    private val orderFirstTypeBeanLiveData = SingleLiveEvent<BaseResult<QueryOrderTypeBean>>() //首充订单信息

    /**
     * A var because setCloudGameReconnectStateLiveData can swap in another event object; observers
     * attached to the old instance keep watching that one, so callers should observe what the
     * getter returns after any swap.
     */
    private var cloudGameReconnectStateLiveData = SingleLiveEvent<CloudGameReconnectState>() //当前是否可以断开连接的状态
    private val obtainNewUserCdKeyLiveData = UnPeekLiveData<BaseResult<Any?>?>()

    /**
     * Receives dialog action names one after another from initAdvertisingInformation:
     * "firstRecharge", "memberExpireRenew", "memberExpireRenew2", "vipNot", "auth", "sign" and
     * finally "exit". Setting the value on the main thread dispatches to active observers at once,
     * so each name reaches them in the order it was set.
     */
    private val mainDialogActionLiveData = MutableLiveData<String>()

    /**
     * Internal rather than private, so code elsewhere in the module can set these two events
     * directly; the rest of the state is only reachable through getters.
     */
    internal val cloudGameServerData = SingleLiveEvent<ServerListBean?>()
    internal val logoutResultLiveData = SingleLiveEvent<MobileirdcLogoutResult>() //退出连接请求结果

    private val queueHistoryInfoLiveData = SingleLiveEvent<QueueHistoryInfo>() //请求排队历史
    private val reconnectByQueueHistoryInfoLiveData = SingleLiveEvent<ServerListBean?>()
    internal val cloudGameDispatchDataLiveData = SingleLiveEvent<DispatchData>() //云游连接数据
    private val publicAdvertisingLiveData = SingleLiveEvent<PayEntranceAppBean?>()

    private val cloudGameFragmentSelect = MutableLiveData<Int>()
    private val refreshServerList = SingleLiveEvent<Boolean>()

    /**
     * An ObservableField for data binding, so a layout can bind to it; observers read it through
     * isRefreshServerFinish().
     */
    private val isRefreshServerFinish = ObservableField<Boolean>()

    private val isRealNameLiveEvent = SingleLiveEvent<UserInfoData>() // 用户是否实名认证
    private val isInLimitTimeRangeLiveData = SingleLiveEvent<Boolean>() // 用户是否在限制时间内，证明在规定时间内则不能玩游戏
    private val keepQueuingGameLiveData = SingleLiveEvent<QueueHistoryInfo>() // 保持重新排队游戏

    private val sendCloudGameModuleShowLog = MutableLiveData<Int>()
    private val isValidPhoneLiveData = SingleLiveEvent<Boolean>()

    private val cloudGameSwitchLiveData = SingleLiveEvent<Boolean>()

    fun getProductResultLiveData(): MutableLiveData<Int> {
        return productResultLiveData
    }

    /** The home tab's game list now showing ([spreadId]). */
    fun setProductResultLiveData(spreadId: Int) {
        productResultLiveData.value = spreadId
    }

    /**
     * Reads the locally stored user's userType and the current channel, asks for the advertising
     * config of dialogId and posts its data. A missing local user makes the !! throw, which lands
     * in the error lambda and posts null, the same as a failed request.
     */
    fun getPublicAdvertisingData(dialogId: Int) {
        rxLifeScope.launch({
            val userMsg = AppDatabase.getInstance().userInfoDao.getUserInfoDataByNull()
            val uType = userMsg!!.userType
            val currentChannle = ChannelManager.getChannel()
            val response = HttpRequestManger.getInstance().getPublicAdvertising(dialogId, uType, currentChannle)
            publicAdvertisingLiveData.value = response.data
        }, {
            publicAdvertisingLiveData.value = null
        })
    }

    fun getPublicAdvertisingLiveData(): LiveData<PayEntranceAppBean?> {
        return publicAdvertisingLiveData
    }

    fun getQueueHistoryInfoLiveData(): SingleLiveEvent<QueueHistoryInfo> {
        return queueHistoryInfoLiveData
    }

    fun getReconnectByQueueHistoryInfoLiveData(): SingleLiveEvent<ServerListBean?> {
        return reconnectByQueueHistoryInfoLiveData
    }

    fun getRefreshServerList(): SingleLiveEvent<Boolean> {
        return refreshServerList
    }

    fun getSendCloudGameModuleShowLog(): LiveData<Int> {
        return sendCloudGameModuleShowLog
    }

    fun getSignCountLiveData(): MutableLiveData<SignedBean> {
        return signCountLiveData
    }

    fun getSignStateResultLiveData(): SingleLiveEvent<NewSignData?> {
        return signStateResultLiveData
    }


    fun getUpdateAppItemLiveData(): SingleLiveEvent<AppItem?> {
        return updateAppItemLiveData
    }

    fun getUpdateDataInfoLiveData(): SingleLiveEvent<UpdateDataInfo?> {
        return updateDataInfoLiveData
    }


    fun getVideoCodecSWAccelerationList() {
        rxLifeScope.launch {
            // Builds the helper object and calls it through its invoke operator; nothing is stored
            // here.
            GetVideoCodecSWAccelerationList()()
        }

    }


    fun isInLimitTimeRangeLiveData(): SingleLiveEvent<Boolean> {
        return isInLimitTimeRangeLiveData
    }

    fun isRealNameLiveEvent(): SingleLiveEvent<UserInfoData> {
        return isRealNameLiveEvent
    }

    fun isRefreshServerFinish(): ObservableField<Boolean> {
        return isRefreshServerFinish
    }

    /**
     * No error lambda is passed, so if isValidPhone itself throws, isValidPhoneLiveData is not set
     * at all.
     */
    fun isValidPhone() {
        rxLifeScope.launch {
            val isValidJson = HttpRequestManger.getInstance().isValidPhone(2).data
            // A null body, malformed JSON or a missing "is_valid" key all throw inside the try and
            // become false, so observers never see a parse error.
            val isValid = try {
                JSONObject(isValidJson).getBoolean("is_valid")
            } catch (e: Throwable) {
                false
            }
            isValidPhoneLiveData.value = isValid
        }
    }

    fun isValidPhoneLiveData(): LiveData<Boolean> {
        return isValidPhoneLiveData
    }

    /**
     * 领取福利
     */
    fun obtainCdKey() {
        // Posts the package result unchanged, or null when the request throws.
        rxLifeScope.launch({
            val obtainResult = HttpRequestManger.getInstance().getNewPkg()
            obtainNewUserCdKeyLiveData.value = obtainResult
        }, {
            obtainNewUserCdKeyLiveData.value = null
        })
    }

    /**
     * On any failure the stack trace is printed and null is posted, so observers of
     * reconnectByQueueHistoryInfoLiveData treat null as "reconnect failed".
     */
    fun reconnectByQueueHistoryInfo(queueHistoryInfo: QueueHistoryInfo) {
        rxLifeScope.launch({
            reconnectQueueHistoryTask(queueHistoryInfo)
        }, {
            it.printStackTrace()
            reconnectByQueueHistoryInfoLiveData.value = null
        })
    }


    fun setCloudGameFragmentSelect(id: Int) {
        this.cloudGameFragmentSelect.value = (id)
    }

    /**
     * Replaces the event object itself rather than setting a value on it.
     */
    fun setCloudGameReconnectStateLiveData(cloudGameReconnectStateLiveData: SingleLiveEvent<CloudGameReconnectState>) {
        this.cloudGameReconnectStateLiveData = cloudGameReconnectStateLiveData
    }

    fun setCurrentCloudGameSpreadId(spreadId: Int) {
        this.sendCloudGameModuleShowLog.value = (spreadId)
    }

    fun checkIndulge() {
        rxLifeScope.launch {
            val isValid = HttpRequestManger.getInstance().checkIndulge()
            // Any code other than 0 marks the user as inside the limited time range; code 0 clears
            // it.
            isInLimitTimeRangeLiveData.value = isValid.code != 0
        }

    }

    fun checkIsRealName() {
        rxLifeScope.launch {
            val userInfoData = HttpRequestManger.getInstance().getUserInfoData().data
            // When the server returns no user data the event is left untouched, so observers get
            // nothing rather than null.
            if (null != userInfoData) {
                isRealNameLiveEvent.value = userInfoData
            }
        }

    }

    fun getCloudGameDispatchDataLiveData(): LiveData<DispatchData> {
        return cloudGameDispatchDataLiveData
    }

    fun getCloudGameFragmentSelect(): LiveData<Int> {
        return cloudGameFragmentSelect
    }

    fun getCloudGameReconnectStateLiveData(): SingleLiveEvent<CloudGameReconnectState> {
        return cloudGameReconnectStateLiveData
    }

    fun getCloudGameServerData(): LiveData<ServerListBean?> {
        return cloudGameServerData
    }

    fun cloudGameReconnect(cloudGameReconnectState: CloudGameReconnectState) {
        rxLifeScope.launch({
            val dataBeanBaseResult =
                    cloudGameReconnectTask(cloudGameReconnectState)
            // postValue delivers the result through the main thread's queue, while the error path
            // sets null directly.
            cloudGameServerData.postValue(dataBeanBaseResult)
        }, {
            cloudGameServerData.value = null
        })
    }

    fun getCloudGameSwitch() {
        rxLifeScope.launch {
            // Channels not in cloudGameCloseList always get true without a request; only listed
            // channels ask the server.
            if (!ApplicationIdConfig.cloudGameCloseList().contains(ChannelManager.getChannel())) {
                cloudGameSwitchLiveData.value = true
                return@launch
            }
            // Any failure in the request or parsing (null data hitting the !!, an empty "app"
            // array, a missing key) falls back to 1, which maps to true below. Only an explicit 0
            // in the first app's cloud_game_switch turns the switch off.
            var cloudGameSwitch = try {
                val appIosList = HttpRequestManger.getInstance().getAppIosList(5, "1.0.12").data
                val jsonObject = appIosList?.let { JSONObject(it) }
                val apps = jsonObject!!.getJSONArray("app")
                val firstApp = apps[0] as JSONObject
                firstApp.getInt("cloud_game_switch")
            } catch (e: Throwable) {
                1
            }
            cloudGameSwitchLiveData.value = cloudGameSwitch != 0
        }
    }

    fun getCloudGameSwitchLiveData(): LiveData<Boolean> {
        return cloudGameSwitchLiveData
    }

    fun getCloudPcPayConfig() {
        rxLifeScope.launch({
            // On failure close_weixin_pay is stored as 0; no LiveData is updated.
            cloudPcPayConfigTask()
        }, GetCloudPcPayConfigError)
    }

    fun getHomeAllDialog() {
        rxLifeScope.launch {
            //获取我的APP更新信息
            var appItem: AppItem? = null
            // Brand, retained and sub-brand channels read the first entry of the app list; every
            // other channel first asks for update info.
            if (ApplicationIdConfig.isBrandChannel() || ApplicationIdConfig.isRetainedChannel() || ApplicationIdConfig.isSubBrandChannel()) {
                val appList = HttpRequestManger.getInstance().getAppList()
                appItem = appList.data?.list?.firstOrNull()
            } else {
                val updateInfo = HttpRequestManger.getInstance().getUpdateInfo()
                // versionCode is parsed with toInt(), so a non-numeric value throws and ends the
                // coroutine. Example: "13" posts update info (fetched a second time) and returns,
                // skipping both the app-item check and the dialog chain; "12" falls through to the
                // app list.
                if (updateInfo.versionCode.toInt() > 12) {
                    updateDataInfoLiveData.value = HttpRequestManger.getInstance().getUpdateInfo()
                    return@launch
                } else {
                    val appList = HttpRequestManger.getInstance().getAppList()
                    appItem = appList.data?.list?.firstOrNull()
                }
            }
            if (null != appItem) {
                // A null versionCode counts as 0 and a null updateType as 0, so only an item above
                // 12 with updateType 1 or 2 is posted.
                if ((appItem.versionCode?.toInt() ?: 0) > 12) {
                    val updateType = appItem.updateType ?: 0
                    if (updateType == 1 || updateType == 2) {
                        updateAppItemLiveData.value = appItem
                    }
                }
            }
            // The dialog chain needs a token, so a signed-out user gets at most the update events
            // above.
            if (Config.getToken().isNotEmpty()) {
                //初始化首充广告等相关信息
                initAdvertisingInformation()
            }
        }

    }

    fun getKeepQueuingGameLiveData(): SingleLiveEvent<QueueHistoryInfo> {
        return keepQueuingGameLiveData
    }

    fun getLogoutResultLiveData(): LiveData<MobileirdcLogoutResult> {
        return logoutResultLiveData
    }

    fun getMainDialogActionLiveData(): LiveData<String> {
        return mainDialogActionLiveData
    }

    fun getMainItemSelectLiveData(): MutableLiveData<Int> {
        return mainItemSelectLiveData
    }

    fun getObtainNewUserCdKeyLiveData(): UnPeekLiveData<BaseResult<Any?>?> {
        return obtainNewUserCdKeyLiveData
    }

    fun getOrderFirstTypeBeanLiveData(): SingleLiveEvent<BaseResult<QueryOrderTypeBean>> {
        return orderFirstTypeBeanLiveData
    }

    fun getOrderNightTypeBeanLiveData(): SingleLiveEvent<BaseResult<QueryOrderTypeBean>> {
        return orderNightTypeBeanLiveData
    }

    /**
     * 先获取包信息是否为新用户，然后依次弹出活动页，首充狂欢，续会员弹框
     */

    private suspend fun CoroutineScope.initAdvertisingInformation() {
        // Everything below runs only when user info data is non-null; with no data no action is
        // sent, not even "exit". As an extension on the launching scope, the async calls below
        // start in the same coroutine scope.
        val userMsg = HttpRequestManger.getInstance().getUserInfoData().data
        userMsg?.let {
            //指定渠道的新用户领取礼包
            if (ApplicationIdConfig.isBrandChannel() || ApplicationIdConfig.isSubBrandChannel()) {
                // The gift package is requested only when newUserCdKeyState is 0 and the "android"
                // entry's state is 1.
                if (it.newUserCdKeyState == 0) {
                    val newCdKeyStateList = HttpRequestManger.getInstance().getNewCdKeyStateList()
                    // first throws when no entry has platform "android"; with no error lambda on
                    // the launch, that ends the coroutine before any later dialog action is sent.
                    newCdKeyStateList.first { it.platform == "android" }.let {
                        if (it.state == 1) {
                            obtainNewUserCdKeyLiveData.value = HttpRequestManger.getInstance().getNewPkg()
                        }
                    }
                }
            }
            //2020年12月28日前注册的用户
            var dealCreateTime = it.createTime
            // Keeps only the date part when createTime carries a time part after "T", so
            // "2021-03-05T10:00:00" becomes "2021-03-05 00:00:00" before it is parsed.
            if (dealCreateTime.contains("T")) {
                dealCreateTime = dealCreateTime.substring(0, dealCreateTime.indexOf("T")) + " 00:00:00"
            }
            // The format pattern holds no pattern letters, so getNowString returns the pattern
            // text itself; presetTime is a fixed cutoff, not the current time.
            val presetTime = UtilCodeTimeUtils.getNowString(SimpleDateFormat("2020-12-28 00:00:00"))
            val createTimeDate = UtilCodeTimeUtils.string2Date(dealCreateTime)
            // getTimeSpan returns cutoff minus createTime in seconds (unit 1000 ms), so a positive
            // value means the account was created before the cutoff.
            if (UtilCodeTimeUtils.getTimeSpan(UtilCodeTimeUtils.string2Date(presetTime), createTimeDate, 1000) > 0) {
                //本地保存为没有发生充值
                if (!ConditionCommon.checkAppDatabaseFirstPayTime()) {
                    mainDialogActionLiveData.value = "firstRecharge"
                } else {
                    // The async result is awaited at once, so this runs like a plain sequential
                    // call.
                    val orderTypeBeanResult = async {
                        HttpRequestManger.getInstance().getChargeOrderByFirstType(1)
                    }
                    orderFirstTypeBeanLiveData.value = orderTypeBeanResult.await()
                    if (orderFirstTypeBeanLiveData.value?.data?.status!! == 0) {
                    }
                }
            } else {
                orderFirstTypeBeanLiveData.value = HttpRequestManger.getInstance().getChargeOrderByFirstType(1)
                // The !! throws when the result has no data or status, which ends the chain.
                // Status 0 queues "firstRecharge"; status above 0 stores is_first_install_app as
                // 2; a negative status does neither.
                if (orderFirstTypeBeanLiveData.value?.data?.status!! == 0) {
                    mainDialogActionLiveData.value = "firstRecharge"
                } else if (orderFirstTypeBeanLiveData.value?.data?.status!! > 0) {
                    //本地保存为充值过
                    SPStaticUtils.put("is_first_install_app", 2)
                }
            }
            val freeDayTime = TimeUtils.formatToDateTime(it.freeInDate)
            // intervalDay is computed by the app's TimeUtils.daysBetween from freeInDate and now,
            // then truncated to Int; its sign picks the branch below.
            val intervalDay =
                TimeUtils.daysBetween(freeDayTime, UtilCodeTimeUtils.getNowString()).toInt()
            // The whole membership branch is skipped while the renew dialog is already showing, so
            // no second renew or night action is queued.
            if (!MemberExpireRenewDialog.isShowing()) {
                // Example: -1 or 0 queues "memberExpireRenew2"; 1, 3 or 7 queues
                // "memberExpireRenew"; -5, 2 or 30 fall to the night-order query, which queues
                // "vipNot" only when its status is 0.
                if (intervalDay < 0) {
                    if (intervalDay == -1) {
                        mainDialogActionLiveData.value = "memberExpireRenew2"
                    } else {
                        // The night order (type 6) is queried only when PlayNightDialog allows
                        // showing; otherwise nothing is queued for this day count.
                        if (PlayNightDialog.canShow()) {
                            val orderTypeBeanResult = async {
                                HttpRequestManger.getInstance().getChargeOrderByFirstType(6)
                            }
                            orderNightTypeBeanLiveData.value = orderTypeBeanResult.await()
                            if (orderNightTypeBeanLiveData.value?.data?.status == 0) {
                                mainDialogActionLiveData.value = "vipNot"
                            }
                        }
                    }
                } else if (intervalDay == 0) {
                    mainDialogActionLiveData.value = "memberExpireRenew2"
                } else if (intervalDay == 1 || intervalDay == 3 || intervalDay == 7) {
                    mainDialogActionLiveData.value = "memberExpireRenew"
                } else {
                    if (PlayNightDialog.canShow()) {
                        orderNightTypeBeanLiveData.value = HttpRequestManger.getInstance().getChargeOrderByFirstType(6)
                        if (orderNightTypeBeanLiveData.value?.data?.status == 0) {
                            mainDialogActionLiveData.value = "vipNot"
                        }
                    }
                }
            }
            // The auth dialog is requested only when it has not shown today and StringUtils.isEmpty holds for
            // the idCardClient value.
            if (!AuthenticationDialog.checkShow() &&
                StringUtils.isEmpty(it.idCardClient)
            ) {
                mainDialogActionLiveData.value = "auth"
            }
            //获取用户排队信息
            getQueueHistoryInfo(it)
            //获取用户是否可以断开连接
            getCloudGameReconnectState(it)
            // 签到: today's sign state, for the dialog queue's sign step
            HttpRequestManger.getInstance().getSignedStatus().takeIf { result -> result.code == 0 }?.let { result ->
                signCountLiveData.value = result.data
                // "sign" is queued only for a result with code 0, after signCountLiveData holds
                // that result's data for the sign dialog.
                mainDialogActionLiveData.value = "sign"
            }
            // Set last, so observers can treat "exit" as the end of this round of dialog actions.
            mainDialogActionLiveData.value = "exit"
        }
    }


    /**
     * 退出连接
     */
    fun mobileirdcConnectLogout(cloudGameReconnectState: CloudGameReconnectState, is_cloud_game: Boolean = true) {
        // is_cloud_game defaults to true; the work is done by the helper, which receives this view
        // model.
        rxLifeScope.launch {
            mobileirdcLogoutList(cloudGameReconnectState, is_cloud_game)
        }
    }

    /**
     * 获取当前是否可以断开连接
     */
    private fun getCloudGameReconnectState(userInfoData: UserInfoData) {
        // Runs in a separate coroutine, so getHomeAllDialog does not wait for it.
        rxLifeScope.launch {
            cloudGameReconnectStateTask(userInfoData)
        }
    }

    /**
     * 获取是否有正在排队的游戏
     */
    private fun getQueueHistoryInfo(userInfoData: UserInfoData) {
        rxLifeScope.launch {
            queueHistoryInfoTask(userInfoData)
        }
    }
    /**
     * Each task below hands this view model to a helper, either as a function argument or by
     * constructing a helper object and calling it through its invoke operator, so the launching
     * methods above stay thin.
     */
    private suspend fun reconnectQueueHistoryTask(queueHistoryInfo: QueueHistoryInfo) =
        reconnectFromQueueHistory(queueHistoryInfo, this)

    private suspend fun cloudGameReconnectTask(state: CloudGameReconnectState) = CloudGameReconnect(state, this)()

    private suspend fun cloudPcPayConfigTask() = GetCloudPcPayConfig()()

    private suspend fun mobileirdcLogoutList(state: CloudGameReconnectState, isCloudGame: Boolean) =
        logoutMobileirdcConnection(state, isCloudGame, this)

    private suspend fun cloudGameReconnectStateTask(userInfoData: UserInfoData) = GetCloudGameReconnectState(userInfoData, this)()

    private suspend fun queueHistoryInfoTask(userInfoData: UserInfoData) = GetQueueHistoryInfo(userInfoData, this)()

    /** Pay results the cloud PC tab hears: 10 removes the paid product's banner. */
    val purchaseEvent = MutableLiveData<Int>()

    /** Set once a cloud PC partition (server) is chosen on the cloud PC tab. */
    val partitionSelected = MutableLiveData<Boolean>()

    /** True while the switch-server dialog's speed test runs. */
    val pingingState = ObservableField<Boolean>()

    // community: the title of the main tab shown, which the discover tab watches
    private val currentTab = MutableLiveData<String>()
    /**
     * Exposes currentTab read-only; observers cannot set it through this getter.
     */
    fun getCurrentTab(): LiveData<String> = currentTab
}
