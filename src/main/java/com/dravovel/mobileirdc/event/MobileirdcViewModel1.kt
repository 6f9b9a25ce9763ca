/*
 * Fetches data for a cloud-game session and publishes each result through its own LiveData field:
 * the device idle-timeout config, game details (also saved to the local database), whether the
 * user has a usage record for a game, usage detail for the current connection, and logout results.
 * Each public method starts its own coroutine on rxLifeScope or viewModelScope, reads local
 * database rows where needed, calls HttpRequestManger, and posts to its field. Most failures post
 * a fallback value instead of propagating.
 */
package com.dravovel.mobileirdc.event

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import androidx.lifecycle.viewModelScope
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.model.bean.MobileirdcLogoutResult
import com.dravovel.mobileirdc.data.model.bean.ReportDevTypeTimeOutConfig
import com.dravovel.mobileirdc.data.model.bean.UseDetailData
import com.dravovel.mobileirdc.data.model.bean.v2.CloudGameReconnectState
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class MobileirdcViewModel1 : BaseViewModel() {

    val cloudGameReconnectState = SingleLiveEvent<CloudGameReconnectState?>()
    val logoutResult = SingleLiveEvent<MobileirdcLogoutResult>()

    private val usingModEvent = SingleLiveEvent<Boolean>()
    val usingModLiveData: LiveData<Boolean> = usingModEvent

    private val reportDevTypeTimeOutConfigEvent = SingleLiveEvent<ReportDevTypeTimeOutConfig>()
    val reportDevTypeTimeOutConfig: LiveData<ReportDevTypeTimeOutConfig>
        get() = reportDevTypeTimeOutConfigEvent

    private val useDetailData = MutableLiveData<UseDetailData?>()
    val useDetail: LiveData<UseDetailData?>
        get() = useDetailData

    //推广游戏
    val spareadGame = SingleLiveEvent<SpareadGame?>()

    /**
     * 透传设备闲置超时信息
     *
     * 成功直接返回
     * 失败时使用默认配置(15, 1, 0)
     */
    fun getAppReportDevTypeTimeOutConfig() {
        // The second lambda is the error handler, so a failed request still posts the fixed config
        // (15, 1, 0) and observers always get a value.
        rxLifeScope.launch({
            val toConfig = HttpRequestManger.getInstance().getReportDevTypeTimeOutConfig()
            reportDevTypeTimeOutConfigEvent.value = toConfig
        }, {
            reportDevTypeTimeOutConfigEvent.value = ReportDevTypeTimeOutConfig(15, 1, 0)
        })
    }

    fun getCloudGameConfig(gameId: Int) {
        viewModelScope.launch {
            val game = runCatching {
                HttpRequestManger.getInstance().getGameDetailByGameId(gameId).data
            }.getOrNull()

            // Only a non-null game is saved, but spareadGame is posted even when null so observers
            // also learn of a failed lookup.
            game?.let { AppDatabase.getInstance().spareadGameDao().save(it) }
            spareadGame.value = game
        }
    }

    //获取使用记录（usingModEvent）
    fun getUsingMod(gameId: Int) {
        viewModelScope.launch {
            // If the local user row cannot be read, false is posted and no network call is made.
            val userId = runCatching { AppDatabase.getInstance().userInfoDao().getUserInfo().userId }.getOrElse { usingModEvent.value = false; return@launch }
            val isUsingLiveData = runCatching {
                // A null list counts as empty, and any exception yields an empty list. For
                // example, records for game ids 3 and 7 with gameId 7 leave one match, so true is
                // posted.
                val data = HttpRequestManger.getInstance().getUsingMod(userId).data ?: emptyList()
                data.filter { it.gameId == gameId }
            }.getOrElse { emptyList() }
            LogUtils.i("using_mod: ${GsonUtils.toJson(isUsingLiveData)}")
            usingModEvent.value = isUsingLiveData.isNotEmpty()
        }
    }

    //获取远程使用详情
    fun getRemoteUseDetail() {
        rxLifeScope.launch({
            val database = AppDatabase.getInstance()
            val request: HttpRequestManger = HttpRequestManger.getInstance()
            val userObj = database.userInfoDao().getUserInfoData()
            // Without a current connection config nothing is posted, so useDetail keeps its
            // previous value.
            val config = database.currentConnectConfigDao().getCurrentConnectConfig() ?: return@launch;
            val xpServer = config.isCloudGame
            // Drops any port suffix, e.g. "host:5000" becomes "host"; a value without a colon is
            // used whole.
            val hostIP = config.serverLinkIP.split(":")[0]
            // A missing user sends an empty id rather than aborting.
            val id = userObj?.userId ?: ""
            // The calls run in sequence: the session request's message becomes the argument of the
            // usage-detail request.
            val detail = request.getUseDetail(
                request.getSessionStr(hostIP, id, xpServer).message
            )
            useDetailData.value = detail.data
        }, {
            useDetailData.value = null
        })
    }

    fun logoutCloudGame() {
        // Both holders are created before launch so the finally block can publish whatever the
        // routine stored, even when it fails partway.
        val reconnectState = Ref.ObjectRef<CloudGameReconnectState?>()
        val resultData = MobileirdcLogoutResult()
        rxLifeScope.launch(
            {
                logoutCloudGameRoutine(
                    resultData,
                    reconnectState
                )
            },
            {
                logoutCloudGameError()
            },
            {
                logoutCloudGameStart()
            },
            {
                // Runs whether or not the routine succeeds, publishing the reconnect state before
                // the logout result.
                cloudGameReconnectState.value = reconnectState.element
                logoutResult.value = resultData
            }
        )
    }

    // The start and error steps of logoutCloudGame do nothing; the finally step publishes both
    // results either way.
    private fun logoutCloudGameStart() {}

    private fun logoutCloudGameError() {}

}
