package com.dravovel.mobileirdc.ui.activity

import androidx.collection.ArrayMap
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.blankj.utilcode.util.LogUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.common.GameConnectStatus
import com.dravovel.mobileirdc.data.model.bean.ArchiveModBean
import com.dravovel.mobileirdc.data.model.bean.BannerData
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.DlcBean
import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.model.bean.WelfareRewordBean
import com.dravovel.mobileirdc.data.model.bean.v2.CloudGameReconnectState
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.ext.WelfareRewardExt
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.ui.activity.assistant.bean.LoginModeBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.EquipmentOperationModeBean

/**
 *    desc   : 游戏详情页ViewModel, shared by the detail screen and its tabs (activityViewModels). The
 *    loads run the suspend bodies beside it (loadGameDetailByGameId, loadDlcList, loadDispatchList,
 *    loadFileTips, getBannerDataByGameDetail, exitGameDetail).
 */
class GameDetailViewModel : BaseViewModel() {

    private var currentGameId = 0

    /** The game set by setSpareadGame; the archive and mod tabs observe it. */
    val spareadGame = MutableLiveData<SpareadGame>()

    /** The game as loaded by id; the detail views and the HaveFun tab observe it. */
    val spareadGameData = MutableLiveData<SpareadGame>()
    val gameDetailDataLiveData get() = spareadGameData

    val reconnectState = MutableLiveData<CloudGameReconnectState?>()

    /** The game the reconnect dialog chose to reconnect. */
    val reconnectGame = SingleLiveEvent<SpareadGame>()

    private val spareadMap = SingleLiveEvent<ArrayMap<SpareadGame, SpareadGame>>()
    private val dispatchMap = SingleLiveEvent<ArrayMap<SpareadGame, CloudGameReconnectState>>()
    private val dispatchResult = SingleLiveEvent<Boolean>()

    private val dlcs = ObservableArrayList<DlcBean>()
    private val dlcData = MutableLiveData<List<DlcBean>>()
    private val steamFileTime = MutableLiveData<String>()
    private val fileUpdateTime = MutableLiveData<String>()
    val bannerDataLiveData = MutableLiveData<List<BannerData>>()

    private val payState = MutableLiveData<Int>()

    /** True when the chosen mods are to be sent for the game. */
    val refreshEvent = SingleLiveEvent<Boolean>()

    /** Actions of the pay page; 2 reloads the mod list. */
    val actionEvent = SingleLiveEvent<Int>()

    /** The bought archive or mod the user applies to the game. */
    val useArchiveModData = SingleLiveEvent<ArchiveModBean>()

    val gameLoginModes = MutableLiveData<List<LoginModeBean>>()

    private val welfareId = MutableLiveData<Int?>()
    private val hasWelfare = MutableLiveData<Boolean>()
    private val welfareRewards = MutableLiveData<List<WelfareRewordBean>>()
    private val welfareState = MutableLiveData<Int?>()

    val gameProductInfoLiveData = MutableLiveData<VersionInfoBean>()
    val connectButtonStatus = MutableLiveData(GameConnectStatus.DEFAULT)

    fun setGameId(id: Int) {
        currentGameId = id
    }

    fun setSpareadGame(game: SpareadGame) {
        spareadGame.value = game
    }

    fun spareadGame() = spareadGame
    fun spareadGameLiveData() = spareadGameData
    fun reconnectStateLiveData() = reconnectState
    fun spareadMapLiveData() = spareadMap
    fun dispatchMapLiveData() = dispatchMap
    fun dispatchResultLiveData() = dispatchResult
    fun dlcList() = dlcs
    fun dlcLiveData() = dlcData
    fun steamFileTimeLiveData() = steamFileTime
    fun fileUpdateTimeLiveData() = fileUpdateTime
    fun payStateLiveData() = payState
    fun gameWelfareId() = welfareId
    fun hasGameWelfare() = hasWelfare
    fun gameWelfareRewards() = welfareRewards
    fun gameWelfareState() = welfareState

    fun updatePayState(state: Int) {
        payState.value = state
    }

    fun postAction(action: Int) {
        actionEvent.value = action
    }

    /** Loads the game, then its welfare task, then its DLCs, and the save-time tip. */
    fun loadGameDetail(id: Int) {
        currentGameId = id
        rxLifeScope.launch({
            loadGameDetailByGameId(this@GameDetailViewModel, id)
            loadGameWelfare(id)
            loadDlcList(this@GameDetailViewModel, id)
        }, {
            LogUtils.e(it)
            // the game or its task could not be had: the details page shows no task
            if (hasWelfare.value == null) hasWelfare.value = false
        })
        rxLifeScope.launch({ loadFileTips(this@GameDetailViewModel, id) }, { LogUtils.e(it) })
    }

    /** The game's welfare task and the user's state of it; hasWelfare is set last, as the details page reads them all once it is. */
    private suspend fun loadGameWelfare(gameId: Int) {
        val task = HttpRequestManger.getInstance().getGameWelfare(gameId).data
        if (task != null) {
            welfareId.value = task.id
            welfareRewards.value = WelfareRewardExt.toWelfareRewardList(task.rewards.orEmpty())
            welfareState.value = HttpRequestManger.getInstance().getTaskInfo(gameId, task.id).count
        }
        hasWelfare.value = task != null
    }

    /** Finds a session to reconnect or another running game, else stores a dispatch for this game. */
    fun loadDispatch(game: SpareadGame) {
        rxLifeScope.launch({ loadDispatchList(this@GameDetailViewModel, game) }, {
            LogUtils.e(it)
            dispatchResult.value = false
        })
    }

    /** Logs out the session left running so that another game can start. */
    fun cancelReconnect(state: CloudGameReconnectState, isGpu: Boolean) {
        rxLifeScope.launch({
            val rooms = HttpRequestManger.getInstance().getMachineListByRoomId(state.roomId).data
            val roomIp = rooms?.firstOrNull()?.roomList?.firstOrNull()?.app_link_ip ?: return@launch
            HttpRequestManger.getInstance().logoutRemote(roomIp.substringBefore(":"), state.userId, isGpu)
            reconnectState.value = null
        }, { LogUtils.e(it) })
    }

    fun exitDetail() {
        val id = currentGameId
        rxLifeScope.launch({ exitGameDetail(id) }, { LogUtils.e(it) })
    }

    // feedback: the choices FeedbackListDialog lists, from the feedback configuration list
    val feedbackList = ObservableArrayList<EquipmentOperationModeBean>()
    val feedbackListLoadedEvent = SingleLiveEvent<Boolean>()

    fun loadFeedbackList() {
        rxLifeScope.launch({
            val userId = AppDatabase.getInstance().userInfoDao().getUserInfo()?.userId?.toIntOrNull() ?: 0
            val list = HttpRequestManger.getInstance().getFeedBackList(userId).data
            feedbackList.clear()
            list?.forEach { feedbackList.add(EquipmentOperationModeBean(it.label ?: "", it.id)) }
            feedbackListLoadedEvent.value = true
        }, { LogUtils.e(it) })
    }
}

/**
 * Reports that the game detail page was closed.
 */
suspend fun exitGameDetail(gameid: Int?) {
    val params: HashMap<String, Any> = HashMap()
    // With a null game id, the close event goes out with empty params.
    if (gameid != null)
        params["game_id"] = gameid
    HttpRequestManger.getInstance().sendLogInfo("close_game_detail", 0, params)
}

/**
 * Loads the banner data (type 8) and publishes it when it is not empty.
 */
suspend fun getBannerDataByGameDetail(pageId: Int , viewmodel: GameDetailViewModel) {
    val userInfo = AppDatabase.instance().userInfoDao().getUserInfoDataByNull()
    // With no stored user, user type 0 is sent.
    val userType = if (userInfo != null) userInfo.userType else 0
    val result = HttpRequestManger.getInstance().getBannerData(8, userType, pageId)
    val mEmptyList = result.data ?: ArrayList()
    // An empty or missing list keeps the previous banner value.
    if (!mEmptyList.isNullOrEmpty())
        viewmodel.bannerDataLiveData.value = mEmptyList
}

/**
 * Same as getCloudGameServerResult; the bean goes straight to getTimeOut.
 */
suspend fun getCloudGameServer1Result3(bean:ServerListBean):ServerListBean{
    return HttpRequestManger.getInstance().getTimeOut(bean)
}

/**
 * Same as getCloudGameServerResult; the bean goes straight to getTimeOut.
 */
suspend fun getCloudGameServer1Result7(bean:ServerListBean):ServerListBean{
    return HttpRequestManger.getInstance().getTimeOut(bean)
}

/**
 * Same as getCloudGameServer1Result3 and Result7; all delegate to getTimeOut.
 */
suspend fun getCloudGameServerResult(bean:ServerListBean):ServerListBean{
    return HttpRequestManger.getInstance().getTimeOut(bean)
}

/**
 * Fetches the server list for the given id.
 */
suspend fun getDeferredServerList(id: Int): BaseResult<List<ServerListBean>> {
    // The result is returned unchecked; callers must handle failure or empty data.
    return HttpRequestManger.getInstance().getServerList(id)
}
