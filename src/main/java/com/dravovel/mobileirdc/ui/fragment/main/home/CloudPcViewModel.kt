package com.dravovel.mobileirdc.ui.fragment.main.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.data.model.bean.BannerData
import com.dravovel.mobileirdc.data.model.bean.DispatchData
import com.dravovel.mobileirdc.data.model.bean.MachineDataBean
import com.dravovel.mobileirdc.data.model.bean.MobileirdcLogoutResult
import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.model.bean.v2.CloudGameReconnectState
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import rxhttp.wrapper.cahce.CacheMode

/**
 * The cloud PC tab (CloudComputerFragment) and its room picker (SwitchServerDialog): the machines
 * and their rooms, the banners, the session the user left running, the queue and the connection
 * to a room. Some steps are the extension pieces beside this class.
 */
class CloudPcViewModel : BaseViewModel() {

    /** The stored user, read when asked for. */
    object UserInfoHolder {
        val userInfo: UserInfoData? get() = UserInfoDaoProvider().getUserInfo()
    }

    val userInfoHolder = UserInfoHolder

    /** The machine types offered; filled before machinesLoaded fires. */
    val machines = mutableListOf<MachineDataBean>()

    val userInfoResult = MutableLiveData<UserInfoData>()

    /** True when the user is inside the anti-addiction limit. */
    val antiAddictionResult = MutableLiveData<Boolean>()

    val bannerLiveData = MutableLiveData<List<BannerData>?>()
    val bannerList: LiveData<List<BannerData>?> get() = bannerLiveData

    val machinesLoaded = MutableLiveData<Boolean?>()

    val roomList = MutableLiveData<List<ServerListBean>?>()

    /** Fires once the rooms carry their reconnect flags. */
    val reconnectChecked = MutableLiveData<Boolean>()

    val logoutResult = MutableLiveData<MobileirdcLogoutResult>()

    /** Set by mobileirdcConnectLogout once a session left running was logged out. */
    val logoutLiveData = MutableLiveData<Boolean>()

    /** A room with its reconnect flag freshly read; set by getServerReconnectStateByBackground. */
    val reconnectServerLiveData = MutableLiveData<ServerListBean?>()
    val reconnectServer: LiveData<ServerListBean?> get() = reconnectServerLiveData

    /** The room to connect to and the game the user is still queued for. */
    val queueCancelEvent = MutableLiveData<Map<ServerListBean, SpareadGame?>>()

    /** The room to connect to and the session still running elsewhere. */
    val reconnectQueueEvent = MutableLiveData<Map<ServerListBean, CloudGameReconnectState>>()

    /** A room to connect to now. */
    val connectServerResult = MutableLiveData<ServerListBean?>()

    /** The room of the session resumed, or null when it could not be had; set by cloudGameReconnect. */
    val serverBeanLiveData = MutableLiveData<ServerListBean?>()
    val cloudServerResult: LiveData<ServerListBean?> get() = serverBeanLiveData

    /** The room whose session was ended, so its reconnect flag goes. */
    val mobileReconnectResult = MutableLiveData<ServerListBean>()

    /** The dispatcher to connect through, or null when none answered. */
    val dispatchResult = MutableLiveData<DispatchData?>()

    /** True when the way is clear to enter the cloud PC. */
    val enterComputerEvent = MutableLiveData<Boolean>()

    /** The session the user left running, as last read. */
    val reconnectState = MutableLiveData<CloudGameReconnectState?>()

    /** True while the connect button (not the reconnect one) shows. */
    val connectButtonVisible = MutableLiveData<Boolean>()

    /** Fires when a speed test of the rooms has finished. */
    val reconnectStateLiveData = MutableLiveData<Boolean>()

    /** True while a speed test runs. */
    var isTesting = false
        private set

    private var pingJob: Job? = null

    fun getServerLiveData(): MutableLiveData<ServerListBean?> = connectServerResult

    fun setServerList(list: List<ServerListBean>?) {
        roomList.value = list
    }

    fun requestUserInfo() {
        rxLifeScope.launch({
            userInfoResult.value = HttpRequestManger.getInstance().getUserInfoData().data
        }, {
            handleCloudGameStateError(it)
        })
    }

    fun checkAntiAddiction() {
        rxLifeScope.launch({
            // Any code other than 0 means the user is inside the restricted time.
            antiAddictionResult.value = HttpRequestManger.getInstance().checkIndulge().code != 0
        }, {
            handleCloudGameStateError(it)
        })
    }

    fun requestBannerList() {
        rxLifeScope.launch({
            getBannerDataCache(CacheMode.NETWORK_SUCCESS_WRITE_CACHE)
        }, {
            handleCloudGameStateError(it)
        })
    }

    /** Loads the machine types; the first one's rooms carry the reconnect flags. */
    fun requestMachineList() {
        rxLifeScope.launch({
            val list = HttpRequestManger.getInstance().getMachineList().data ?: emptyList()
            if (list.isEmpty()) return@launch
            machines.clear()
            machines.addAll(list)
            markReconnectRooms(list.first().roomList)
            machinesLoaded.value = true
            reconnectChecked.value = true
        }, {
            handleCloudGameStateError(it)
        })
    }

    fun requestRoomList(configId: Int) {
        rxLifeScope.launch({
            getServerListByConfigId(configId)
            roomList.value?.let { markReconnectRooms(it) }
            reconnectChecked.value = true
        }, {
            handleCloudGameStateError(it)
        })
    }

    /** Forgets the rooms and session read for the machine type left. */
    fun clearServerState() {
        reconnectState.value = null
        reconnectServerLiveData.value = null
    }

    fun refreshControlState(bean: ServerListBean) {
        rxLifeScope.launch({
            getServerReconnectStateByBackground(bean)
        }, {
            handleCloudGameStateError(it)
        })
    }

    /** Flags the room of the cloud PC session the user left running. */
    private suspend fun markReconnectRooms(rooms: List<ServerListBean>) {
        val state = readReconnectState()
        rooms.forEach {
            it.isReconnect = state != null && state.isCloudGame == 0 && it.id == state.roomId
        }
    }

    private suspend fun readReconnectState(): CloudGameReconnectState? {
        val userId = userInfoHolder.userInfo?.userId ?: return null
        val state = HttpRequestManger.getInstance().getFindGameInfo(userId).data
        reconnectState.value = state
        return state
    }

    /**
     * Asks for a cloud PC of [machine] in [server]. A session left running comes first: a game
     * (isCloudGame 1 or 2) is offered with its game, another cloud PC with its state; with none
     * the dispatcher is asked for.
     */
    fun requestQueue(machine: MachineDataBean, server: ServerListBean) {
        rxLifeScope.launch({
            val state = readReconnectState()
            if (state != null && (state.isCloudGame == 1 || state.isCloudGame == 2)) {
                val game = HttpRequestManger.getInstance().getGameDetailByGameId(state.gameId).data
                queueCancelEvent.value = mapOf(server to game)
            } else if (state != null && state.roomId != server.id) {
                reconnectQueueEvent.value = mapOf(server to state)
            } else {
                val dispatch = HttpRequestManger.getInstance().getDispatchList().data?.list?.firstOrNull()
                // the cloud PC queues through this dispatch centre for the chosen room (business 2)
                if (dispatch != null) com.dravovel.mobileirdc.app.base.AppDatabase.getInstance().currentConnectConfigDao().insert(
                    com.dravovel.mobileirdc.data.model.bean.db.CurrentConnectConfig.create(machine.configInfo, server, false)
                        .also { it.business = 2; it.dispatchData = dispatch })
                dispatchResult.value = dispatch
            }
        }, {
            handleCloudGameStateError(it)
            dispatchResult.value = null
        })
    }

    /** Connects to [server] once it answers a ping. */
    fun connectServer(server: ServerListBean) {
        rxLifeScope.launch({
            connectServerResult.value = pingServerResult(server)
        }, {
            handleCloudGameStateError(it)
            connectServerResult.value = null
        })
    }

    /** Goes back to the session left running. */
    fun enterQueue(state: CloudGameReconnectState) {
        rxLifeScope.launch({
            cloudGameReconnect(state)
        }, {
            handleCloudGameStateError(it)
            serverBeanLiveData.value = null
        })
    }

    /** Ends the session left running, then lets the user in to the cloud PC asked for. */
    fun cancelQueue(state: CloudGameReconnectState) {
        rxLifeScope.launch({
            mobileirdcConnectLogout(state, true)
            reconnectState.value = null
            enterComputerEvent.value = true
        }, {
            handleCloudGameStateError(it)
        })
    }

    /** Goes back to the room of the cloud PC session left running. */
    fun enterReconnectQueue(state: CloudGameReconnectState) {
        rxLifeScope.launch({
            switchCloudPcRoom(state, this@CloudPcViewModel)
        }, {
            handleCloudGameStateError(it)
        })
    }

    /** Ends the cloud PC session left running; its room loses the reconnect flag. */
    fun cancelReconnectQueue(state: CloudGameReconnectState, isForceLogout: Boolean) {
        rxLifeScope.launch({
            mobileirdcConnectLogout(state, isForceLogout)
            reconnectState.value = null
            machines.flatMap { it.roomList }.firstOrNull { it.id == state.roomId }?.let {
                mobileReconnectResult.value = it
            }
        }, {
            handleCloudGameStateError(it)
        })
    }

    /** Logs the user out of the cloud PC at [ip], with the session's time for the evaluation. */
    fun logoutConnect(ip: String) {
        rxLifeScope.launch({
            val userId = userInfoHolder.userInfo?.userId ?: ""
            val result = MobileirdcLogoutResult()
            try {
                val sessionStr = HttpRequestManger.getInstance().getSessionStr(ip, userId, false).message
                result.sessionStr = sessionStr
                result.timeValue = HttpRequestManger.getInstance().getUseDetail(sessionStr).data?.timeValue ?: 0
            } catch (e: Exception) {
                e.printStackTrace()
            }
            result.code = HttpRequestManger.getInstance().logoutRemote(ip, userId, false).code
            logoutResult.value = result
        }, {
            handleCloudGameStateError(it)
        })
    }

    /** Pings every room of [list] at once; each keeps its own ping value. */
    fun startPing(list: List<ServerListBean>) {
        if (isTesting) return
        isTesting = true
        pingJob = rxLifeScope.launch({
            val results = list.map { async { pingServerResult(it) } }.awaitAll()
            list.forEachIndexed { index, bean -> bean.pingValue = results[index].pingValue }
        }, {
            handleCloudGameStateError(it)
        }, null, {
            isTesting = false
            reconnectStateLiveData.value = true
        })
    }

    fun stopPing() {
        pingJob?.cancel()
        pingJob = null
        isTesting = false
    }
}
