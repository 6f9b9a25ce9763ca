/*
 * Holds the LiveData through which screens learn the results of cloud-game reconnect, logout,
 * usage-detail and report-timeout requests, each started by a public method inside rxLifeScope.
 * Requests go through HttpRequestManger, while the stored user and the current connection config
 * are read from AppDatabase. Each outcome is posted to its matching LiveData, or a null or
 * fallback value is posted when the request fails. A successful reconnect also inserts a new
 * connection config and caches the selected game under the SELECT_CLOUD_GAME key, which
 * getCloudGameDetailJob writes too. Debug info is uploaded in a separately launched coroutine, not
 * inline.
 */
package com.dravovel.mobileirdc.event

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.model.bean.BaseResultV2
import com.dravovel.mobileirdc.data.model.bean.MobileirdcLogoutResult
import com.dravovel.mobileirdc.data.model.bean.ReportDevTypeTimeOutConfig
import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.model.bean.UseDetailData
import com.dravovel.mobileirdc.data.model.bean.db.CurrentConnectConfig
import com.dravovel.mobileirdc.data.model.bean.v2.CloudGameReconnectState
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

//注销类
class MobileirdcViewModel : BaseViewModel() {

    private val _cloudGameReconnectServerData = SingleLiveEvent<ServerListBean?>()
    private val _cloudGameReconnectStateLiveData = SingleLiveEvent<BaseResultV2<CloudGameReconnectState>>()
    private val _cloudGameLogoutState = SingleLiveEvent<CloudGameReconnectState?>()
    private val _logoutResultLiveData = SingleLiveEvent<MobileirdcLogoutResult>()
    private val _appReportDevTypeTimeOutConfig = SingleLiveEvent<ReportDevTypeTimeOutConfig?>()
    /**
     * A plain MutableLiveData, so an observer that attaches later receives the last posted use
     * detail, including null after a failure.
     */
    private val _remoteUseDetail = MutableLiveData<UseDetailData?>()

    val cloudGameReconnectServerData: SingleLiveEvent<ServerListBean?>
        get() = _cloudGameReconnectServerData
    val cloudGameReconnectStateLiveData: SingleLiveEvent<BaseResultV2<CloudGameReconnectState>>
        get() = _cloudGameReconnectStateLiveData
    val cloudGameLogoutState: SingleLiveEvent<CloudGameReconnectState?>
        get() = _cloudGameLogoutState
    val logoutResultLiveData: SingleLiveEvent<MobileirdcLogoutResult>
        get() = _logoutResultLiveData

    val appReportDevTypeTimeOutConfig: LiveData<ReportDevTypeTimeOutConfig?>
        get() = _appReportDevTypeTimeOutConfig

    val remoteUseDetail: LiveData<UseDetailData?>
        get() = _remoteUseDetail

    private fun sendDebugInfo(debugInfo: String) {
        // The caller does not wait for the upload, because it runs in its own launched coroutine.
        rxLifeScope.launch {
            sendDebugInfoJob(debugInfo)
        }
    }

    fun getAppReportDevTypeTimeOutConfig() {
        rxLifeScope.launch({
            val httpRequestManger = HttpRequestManger.getInstance()
            val config = httpRequestManger.getReportDevTypeTimeOutConfig()
            _appReportDevTypeTimeOutConfig.value = config

        }, {
            // When the request fails, observers still receive a config, built from fixed fallback
            // values.
            _appReportDevTypeTimeOutConfig.value = ReportDevTypeTimeOutConfig(15, 1, 0)

        })
    }

    fun getCloudGameDetail(cloudGameId: Int) {
        rxLifeScope.launch {
            getCloudGameDetailJob(cloudGameId)
        }
    }


    fun getCloudGameReconnectState() {
        rxLifeScope.launch({
            val useInfo = AppDatabase.getInstance().userInfoDao.getUserInfo()
            val httpRequestManger = HttpRequestManger.getInstance()

            // The !! throws when no user is stored; that exception, like any other in this block,
            // lands in the error block, which posts null server data.
            val reconnectStateBaseResult = httpRequestManger.getFindGameInfo(useInfo!!.userId)
            val reconnectState = reconnectStateBaseResult.data

            val mobileirdcReconnectStateJson = GsonUtils.toJson(reconnectStateBaseResult)
            LogUtils.i("getCloudGameReconnectState mobileirdcReconnectStateJson: " + mobileirdcReconnectStateJson)
            sendDebugInfo(mobileirdcReconnectStateJson)
            // Only isCloudGame values 1 and 2 go on to a reconnect. For null data or any other
            // value the raw result is posted and no server data is: for example, isCloudGame = 0
            // reaches only cloudGameReconnectStateLiveData.
            if (reconnectState == null || (reconnectState.isCloudGame != 1 && reconnectState.isCloudGame != 2)) {
                _cloudGameReconnectStateLiveData.value = reconnectStateBaseResult
                return@launch
            }

            val configId = reconnectState.configId
            val cloudGameId = reconnectState.gameId
            val roomId = reconnectState.roomId

            val machineListResult = HttpRequestManger.getInstance().getMachineListByRoomId(roomId)
            // first throws if no machine config matches configId, and the next line throws if that
            // config's room list is empty; either way the error block runs.
            val configDetail = machineListResult.data.first { it.configId == configId }

            val serverListBean = configDetail.roomList.first()
            val gameResult = httpRequestManger.getGameDetailByGameId(cloudGameId)
            val game = gameResult.data!!
            serverListBean.cloudGame = true
            // Uses the same cache key as getCloudGameDetailJob, so whichever of the two writes
            // last decides the selected game.
            CacheDoubleStaticUtils.put("SELECT_CLOUD_GAME", game)

            // Platform type 3 builds the config with the APK name and phone config type. Every
            // other type passes the Tencent game id and sets business to 1.
            if (game.gamePlatformType == 3) {
                val create = CurrentConnectConfig.create(
                    configDetail.configInfo,
                    serverListBean,
                    true,
                    game.id,
                    false,
                    gamePlatformType = 3,
                    androidApkName = game.androidApkName ?: "",
                    phoneGameConfigType = game.phoneGameConfigType
                )
                AppDatabase.getInstance().currentConnectConfigDao.insert(create)
            } else {
                var tecentGameId = ""
                // The Tencent id is used only when the room's tecentSwitch is 1; otherwise an
                // empty string is passed.
                if (serverListBean.tecentSwitch == 1) {
                    tecentGameId = game.tencentGameId ?: ""
                }
                val create = CurrentConnectConfig.create(
                    configDetail.configInfo, serverListBean, true,
                    cloudGameId, true, tecentGameId, gamePlatformType = game.gamePlatformType
                )
                create.business = 1
                AppDatabase.getInstance().currentConnectConfigDao.insert(create)

            }
            // Posted after the insert call, as the last step of a successful reconnect.
            _cloudGameReconnectServerData.value = serverListBean

        }, {
            _cloudGameReconnectServerData.value = null
            sendDebugInfo("error: ${it.message}")
        })
    }

    fun getRemoteUseDetail() {
        rxLifeScope.launch({
            val appDatabase = AppDatabase.getInstance()
            val httpRequestManger = HttpRequestManger.getInstance()
            val currentConfigs = appDatabase.currentConnectConfigDao.getCurrentConnectConfig()
            val userInfo = appDatabase.userInfoDao.getUserInfo()
            // With no stored connection config, the request defaults to cloud-game mode with an
            // empty host.
            val isCloudGame = currentConfigs?.isCloudGame ?: true
            val firstHostAndPort = currentConfigs?.serverLinkIP ?: ""
            val firstHost = firstHostAndPort.split(":")[0]
            val token = userInfo?.userId ?: ""
            val sessionResult = httpRequestManger.getSessionStr(firstHost, token, isCloudGame)
            // The session string comes from the result's message field, not from its data.
            val session = sessionResult.message
            val useDetail = httpRequestManger.getUseDetail(session)
            _remoteUseDetail.value = useDetail.data

        }, {
            _remoteUseDetail.value = null

        })
    }

    fun logoutCloudGame() {
        // Assigned inside the launched block and read in the final block, so it stays null if the
        // job throws before returning.
        var cloudGameState: CloudGameReconnectState? = null
        val mobileirdcLogoutResult = MobileirdcLogoutResult()


        rxLifeScope.launch({
            cloudGameState = logoutCloudGameJob(mobileirdcLogoutResult)
        }, {
        }, {
        }) {
            // The trailing lambda runs after success or failure, so both LiveData always receive a
            // value; the result object is posted in whatever state the job left it.
            _cloudGameLogoutState.value = cloudGameState
            _logoutResultLiveData.value = mobileirdcLogoutResult
        }


    }

    // stream: the settlement dialog's use detail and the jobs the launches above run
    fun getUseDetailData(): LiveData<UseDetailData?> = remoteUseDetail

    private suspend fun sendDebugInfoJob(debugInfo: String) {
        HttpRequestManger.getInstance().sendLogInfo("debug_info", 0, mapOf("debugInfo" to debugInfo))
    }

    /** 根据游戏id获取游戏信息: the game is cached as the selected cloud game */
    private suspend fun getCloudGameDetailJob(cloudGameId: Int) {
        // When data is null nothing is written, and any game cached earlier stays selected.
        HttpRequestManger.getInstance().getGameDetailByGameId(cloudGameId).data?.let {
            CacheDoubleStaticUtils.put("SELECT_CLOUD_GAME", it)
        }
    }

    /** 注销云游戏: fills the result; the reconnect state comes back when the logout was accepted */
    private suspend fun logoutCloudGameJob(result: MobileirdcLogoutResult): CloudGameReconnectState? {
        // A mutable holder the routine can fill; its element starts as null, so null is returned
        // unless logoutCloudGameRoutine assigns it.
        val reconnectState = kotlin.jvm.internal.Ref.ObjectRef<CloudGameReconnectState?>()
        logoutCloudGameRoutine(result, reconnectState)
        return reconnectState.element
    }
}
