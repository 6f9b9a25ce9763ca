package com.dravovel.mobileirdc.app.manage

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.common.QueueEventConfig
import com.dravovel.mobileirdc.data.model.bean.db.CurrentConnectConfig
import com.dravovel.mobileirdc.data.model.bean.db.PlatformType
import config.ConnectConfig
import desktop.DesktopParamsBuilder
import org.json.JSONObject

/**
 * The one connection to a cloud PC or game: DisPatchCenterManage (ws://{dispatchAddress}/signal)
 * queues the user for an idle server, then ServerRoomManage (ws://{address}/ws) logs in, gets a
 * device and creates the desktop session. Both read the connection from
 * AppDatabase.dispatchQueueDao(), which connect() fills from the stored connect config; every step
 * goes on to the listener that App registers.
 */
class MobileirdcWebSocketManage private constructor() {

    companion object {
        private const val TAG = "MobileirdcWebSocket"

        /** 连接状态 */
        const val STATE_IDLE = 0
        const val STATE_CONNECTING = 1
        const val STATE_QUEUE = 2
        const val STATE_CONNECTED = 3

        @get:JvmName("instanceValue")
        val instance: MobileirdcWebSocketManage by lazy { MobileirdcWebSocketManage() }

        fun instance(): MobileirdcWebSocketManage = instance

        @JvmStatic
        fun getInstance(): MobileirdcWebSocketManage = instance
    }

    interface WebSocketListener {
        fun onSessionInfo(sessionStr: String)
        fun onDispatchList(dispatchListArray: JsonArray)
        fun onConnectClose(reason: Int, details: HashMap<String, Any>)
        fun onConnectGame()
        fun onError(throwable: Throwable?)
        fun onQueueCancel()
        fun onConnectIpReport(connectIP: String, type: Int, time: Long)
        fun onCurrentConfig(config: CurrentConnectConfig?)
        fun onConnectResult(isDkm: Boolean)
        fun onRemoteDisconnect()
        fun onStopService()
        fun onConnectLost()
        fun onCreateSession(sdkAppId: Long, uri: String, roomId: String, roomConfig: Boolean, groupConfig: Boolean)
        fun onQueueStateChanged(state: QueueEventConfig)
        fun onConfigConnect(currentConnectConfig: CurrentConnectConfig)
        fun onServerSession(serverSession: String)
        fun onActionLog(act: String, type: Int, logMap: HashMap<String, Any>)
        fun onReconnectReset()
        fun onStateChanged(state: Int)
        fun onForceOffline()
        fun onInitTencentSdk(gamePlatformType: Int)
        fun onQueueInfo(queueNum: Int, queueCount: Int, switchHour: Int, switchMinute: Int, remainTime: Int, interval: Int, queueRemain: Boolean)
        fun onConnecting()
        fun onQueueEnd(success: Boolean)
        fun onConnected()
        fun onClosed()
        fun onConfigChanged(currentConnectConfig: CurrentConnectConfig)
    }

    private var listener: WebSocketListener? = null
    private var appContext: Context? = null
    private var dispatch: DisPatchCenterManage? = null
    private var room: ServerRoomManage? = null
    /** Bumped on each start and release: a manager of an earlier connection is not listened to */
    private var generation = 0

    private var connectState = STATE_IDLE
    private var connectedTime = 0L
    private var queueStartTime = 0L
    private var queued = false
    private var lastQueueBody: JSONObject? = null
    private var autoReconnect = true

    /** 挂机中: the room socket is connected again while the user is away; set once a held session's config is stored, it connects with it */
    var isHangUp = false
        set(value) {
            field = value
            if (value) reconnect()
        }

    /** 获取服务器列表失败次数 (in a row): the queue dialog retries three times, then gives up */
    private var serverListFailedCount = 0

    fun getServerListFailedCount(): Int = serverListFailedCount

    fun setServerListFailedCount(count: Int) {
        serverListFailedCount = count
    }

    /** The desktop state of the game in play; the hang-up screen hands it on */
    class GameState(val value: DesktopParamsBuilder?)

    private val gameStateLiveData = MutableLiveData<GameState>()

    fun getGameStateLiveData(): LiveData<GameState> = gameStateLiveData

    fun init(context: Context) {
        appContext = context.applicationContext
    }

    fun setWebSocketListener(webSocketListener: WebSocketListener) {
        listener = webSocketListener
    }

    fun setAutoReconnect(auto: Boolean) {
        autoReconnect = auto
    }

    fun setConnectState(state: Int) {
        connectState = state
        listener?.onStateChanged(state)
    }

    fun getConnectionState(): Int = connectState

    /** When the dispatch socket connected, 0 when not connected */
    fun getConnectedTime(): Long = connectedTime

    fun getConnectLogInfo(): HashMap<String, Any> {
        val config = currentConfig()
        return hashMapOf(
            "state" to connectState,
            "queued" to queued,
            "connectedTime" to connectedTime,
            "dispatchAddress" to (config?.dispatchData?.dispatchAddress ?: ""),
            "serverLinkIP" to (config?.serverLinkIP ?: ""),
            "hostname" to (config?.hostname ?: "")
        )
    }

    private fun currentConfig(): CurrentConnectConfig? =
        AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()

    private fun queueDao() = AppDatabase.getInstance().dispatchQueueDao()

    /**
     * Starts the connection for the stored connect config: through the dispatch centre when the
     * config names one, else straight to the room server.
     */
    fun connect() {
        val config = currentConfig()
        if (config == null) {
            listener?.onError(IllegalStateException("no connect config"))
            return
        }
        listener?.onCurrentConfig(config)
        queueDao().insert(ConnectConfig(config))
        val dispatchAddress = config.dispatchData?.dispatchAddress ?: ""
        // a new session reconnects on its own again; the last stream screen switched that off as it left
        autoReconnect = true
        if (dispatchAddress.isNotEmpty()) {
            val current = ++generation
            setConnectState(STATE_CONNECTING)
            connectedTime = System.currentTimeMillis()
            listener?.onQueueStateChanged(QueueEventConfig.START_CONNECT_SERVER)
            listener?.onConnectIpReport(dispatchAddress, 1, connectedTime)
            dispatch = DisPatchCenterManage.Builder().setToken(Config.getToken())
                .setListener(DispatchEvents(current)).build().also { it.connect() }
        } else {
            connect(config.serverLinkIP)
        }
    }

    /** Connects the room server at address (host:port) */
    fun connect(address: String) {
        queueDao().getConnectConfig()?.let {
            it.setIrdcWSAddress(address)
            queueDao().update(it)
        }
        val current = ++generation
        setConnectState(STATE_CONNECTING)
        listener?.onConnecting()
        listener?.onQueueStateChanged(QueueEventConfig.GET_CONNECT_CONFIG)
        room = ServerRoomManage.Builder().listener(RoomEvents(current)).build().also { it.connect() }
    }

    /** Connects again with the stored config, as after a lost connection */
    fun reconnect() {
        room?.closeWithReason()
        release()
        listener?.onReconnectReset()
        connect()
    }

    /** Connects the room server again, keeping the dispatch result */
    fun restartConnect() {
        room?.closeWithReason()
        room = null
        currentConfig()?.let { connect(it.serverLinkIP) }
    }

    /**
     * 主动关闭: leaves the queue (goodbye to the dispatch centre) and logs out of the room server.
     */
    fun closeConnect() {
        val wasQueued = queued
        dispatch?.onMobileIrdcLogout()
        room?.logout()
        dispatch = null
        room = null
        release()
        if (wasQueued) {
            listener?.onQueueEnd(false)
            listener?.onQueueCancel()
        }
        listener?.onClosed()
    }

    /** Closes as closeConnect() and reports the close with [reason] (0: the queue gave up) */
    fun closeConnect(reason: Int) {
        val details = closeDetails(reason)
        closeConnect()
        listener?.onConnectClose(reason, details)
    }

    fun close() = closeConnect()

    /** Stops listening to both managers */
    fun release() {
        generation++
        dispatch?.release()
        dispatch = null
        room = null
        queued = false
        lastQueueBody = null
        connectedTime = 0L
        connectState = STATE_IDLE
    }

    /** Sends on the room socket when it is open, else on the dispatch socket */
    fun sendMessage(message: String) {
        if (room?.isConnected() == true) room?.sendMessage(message) else dispatch?.sendMessage(message)
    }

    /** type 1: dispatch socket, 2: room socket */
    fun sendMessage(type: Int, message: String) {
        if (type == 1) dispatch?.sendMessage(message) else room?.sendMessage(message)
    }

    /** Sends the Tencent SDK's client session to the room server, which answers with the game's server session */
    fun sendTencentGameLogin(localSession: String) {
        room?.sendTencentGameLogin(localSession)
    }

    /** Hands the last queue position to the listener again, as the foreground service refreshes */
    fun requestQueueInfo() {
        lastQueueBody?.let { notifyQueueInfo(it) }
    }

    /** Asks the room server for the session of the device in use */
    fun requestDeviceStatus() {
        sendMessage(2, WebSocketMessages.buildGetSessionInfoMessage())
    }

    /** 充值时冻结排队: the queue place is kept while the user pays */
    fun onEnterRecharge() {
        if (queued) dispatch?.sendFlagMessage(true)
    }

    /** The stored config now names backup servers: connect through them */
    fun onBackupServerUpdated() = reconnect()

    fun onBackupServerUnavailable() {
        val details = closeDetails(-1)
        release()
        listener?.onConnectClose(19, details)
    }

    private fun closeDetails(code: Int): HashMap<String, Any> = getConnectLogInfo().also {
        it["errorCode"] = code
        it["isHangUp"] = isHangUp
    }

    private fun notifyQueueInfo(body: JSONObject) {
        val waited = ((System.currentTimeMillis() - queueStartTime) / 1000).toInt()
        listener?.onQueueInfo(
            body.optInt("wait_num"),
            body.optInt("queue_count", body.optInt("wait_num")),
            waited,
            waited / 60,
            body.optInt("remain_time"),
            body.optInt("interval"),
            body.optBoolean("queue_remain")
        )
    }

    /** The dispatch centre's steps, while [current] is the connection being made */
    private inner class DispatchEvents(private val current: Int) : DisPatchCenterManageListener {
        private val live get() = current == generation

        override fun onQueueEvent(event: QueueEventConfig) {
            if (live) listener?.onQueueStateChanged(event)
        }

        override fun onQueue(isFirstQueue: Boolean, body: JSONObject) {
            if (!live) return
            if (!queued) {
                queued = true
                queueStartTime = System.currentTimeMillis()
                setConnectState(STATE_QUEUE)
                listener?.onQueueStateChanged(QueueEventConfig.START_QUEUE)
            }
            lastQueueBody = body
            notifyQueueInfo(body)
        }

        override fun onDispatchList(body: JSONObject) {
            if (live) listener?.onDispatchList(JsonParser.parseString(body.getJSONArray("dc_list").toString()).asJsonArray)
        }

        /** 分配到服务器: the device handed out goes into the connect config, then the room server connects */
        override fun onReadyToConnect() {
            if (!live) return
            serverListFailedCount = 0
            val queue = queueDao().getConnectConfig() ?: return
            currentConfig()?.let { config ->
                config.hostname = queue.hostname
                config.configId = queue.getConfigId()
                config.serverLinkIP = queue.address
                config.serverBakLinkIP = queue.getIrdcWSAddressBackup()
                config.webRTCAddress = queue.getWebrtcAddress()
                config.webRTCBakAddress = queue.getWebrtcAddressBackup()
                config.coturn = queue.getIceServer()?.coturn ?: ""
                AppDatabase.getInstance().currentConnectConfigDao().update(config)
                listener?.onConfigChanged(config)
            }
            dispatch = null
            if (queued) {
                queued = false
                listener?.onQueueEnd(true)
            }
            connect(queue.address)
        }

        override fun onLogout() {}

        override fun onError(code: Int) {
            if (!live) return
            val wasQueued = queued
            Log.i(TAG, "dispatch error $code")
            val details = closeDetails(code)
            dispatch = null
            release()
            if (wasQueued) listener?.onQueueEnd(false)
            if (code == 4) listener?.onQueueStateChanged(QueueEventConfig.GET_SERVER_LIST_FAILED)
            // 4: no idle server, 35: the queue ran out of time, else the dispatch centre was lost
            listener?.onConnectClose(
                when (code) { 4 -> 20; 35 -> 21; else -> 19 },
                details
            )
        }

        override fun onClose() {}
    }

    /** The room server's steps, while [current] is the connection being made */
    private inner class RoomEvents(private val current: Int) : ServerRoomManageListener {
        private val live get() = current == generation
        private var failed = false

        override fun onConnected() {
            if (!live) return
            listener?.onConnectIpReport(queueDao().getConnectConfig()?.address ?: "", 2, System.currentTimeMillis())
            listener?.onConnected()
        }

        override fun isLongRetry(): Boolean = live && isHangUp && autoReconnect

        override fun onDesktopParams(desktopParams: DesktopParamsBuilder) {
            if (!live) return
            setConnectState(STATE_CONNECTED)
            gameStateLiveData.postValue(GameState(desktopParams))
            listener?.onQueueStateChanged(QueueEventConfig.START_PLAY_GAME)
            listener?.onConnectGame()
            listener?.onCreateSession(0L, desktopParams.uri, desktopParams.roomId, true, true)
        }

        override fun onPlatformType(platformType: PlatformType) {
            if (live && platformType == PlatformType.TENCENT_CLOUD_GAME) {
                listener?.onInitTencentSdk(currentConfig()?.gamePlatformType ?: 0)
            }
        }

        override fun onSessionReusable(serverSession: String) {
            if (live) listener?.onServerSession(serverSession)
        }

        override fun onCommandResult(json: JSONObject) {}

        override fun onError(code: Int) {
            if (!live) return
            failed = true
            Log.i(TAG, "room error $code")
            // 7: the room server could not be reached
            listener?.onConnectClose(if (code == 7) 17 else 18, closeDetails(code))
            release()
            listener?.onStopService()
        }

        /** Closed without an error: the desktop went away while in play */
        override fun onDisconnected() {
            if (!live || failed) return
            val wasPlaying = connectState == STATE_CONNECTED
            val details = closeDetails(-1)
            release()
            if (wasPlaying && autoReconnect) {
                listener?.onConnectLost()
            } else {
                listener?.onConnectClose(18, details)
            }
            listener?.onStopService()
        }
    }

    // ---- data: the Haima cloud service's queue of a phone game ----
    /** The Haima queue of [config]'s game came back ([success], with its [details]): the game connects; else the queue ends. */
    fun onHaimaQueueInfoResult(success: Boolean, details: com.dravovel.mobileirdc.data.model.bean.HaiMaYunQueueInfo?, config: CurrentConnectConfig) {
        if (success && details != null) listener?.onConfigConnect(config) else listener?.onQueueEnd(false)
    }
}
