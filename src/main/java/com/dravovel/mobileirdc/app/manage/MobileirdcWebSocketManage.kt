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
import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketAdapter
import com.neovisionaries.ws.client.WebSocketException
import com.neovisionaries.ws.client.WebSocketFactory
import com.neovisionaries.ws.client.WebSocketFrame
import com.neovisionaries.ws.client.WebSocketState
import desktop.DesktopParamsBuilder
import org.json.JSONObject
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * The one connection to a cloud PC or game: the dispatch socket (ws://{dispatchAddress}/signal)
 * queues the user for an idle server, then the room socket (ws://{serverLinkIP}/ws) logs in, gets a
 * device and creates the desktop session. Every step goes to the listener that App registers.
 */
class MobileirdcWebSocketManage private constructor() {

    companion object {
        private const val TAG = "MobileirdcWebSocket"
        private const val CLOSE_CODE_NORMAL = 456
        private const val CONNECT_TIMEOUT = 5000
        private const val HEARTBEAT_INTERVAL = 10L
        private const val MAX_RETRY_COUNT = 5
        private const val RETRY_INTERVAL = 2000L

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
        fun onConnectClose(i: Int, hashMapOf: HashMap<String, Any>)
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
        fun onActionLog(act: String, i: Int, logMap: HashMap<String, Any>)
        fun onReconnectReset()
        fun onStateChanged(state: Int)
        fun onForceOffline()
        fun onInitTencentSdk(i: Int)
        fun onQueueInfo(i: Int, queueCount: Int, switchHour: Int, switchMinute: Int, remainTime: Int, interval: Int, queueRemain: Boolean)
        fun onConnecting()
        fun onQueueEnd(success: Boolean)
        fun onConnected()
        fun onClosed()
        fun onConfigChanged(currentConnectConfig: CurrentConnectConfig)
    }

    private var listener: WebSocketListener? = null
    private var appContext: Context? = null
    private var dispatchSocket: WebSocket? = null
    private var roomSocket: WebSocket? = null
    private var heartbeat: ScheduledExecutorService? = null

    private var connectState = STATE_IDLE
    private var connectedTime = 0L
    private var queueStartTime = 0L
    private var queued = false
    private var lastQueueBody: JSONObject? = null
    private var uid = 0L
    private var retryCount = 0
    private var requestDevRetryCount = 0
    private var autoReconnect = true
    /** 关闭原因: set before this side closes a socket, so the close is not taken as a loss */
    private var closeReason = ""

    /** 挂机中: the room socket may drop while the user is away */
    var isHangUp = false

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
        closeReason = ""
        val dispatchAddress = config.dispatchData?.dispatchAddress ?: ""
        if (dispatchAddress.isNotEmpty()) {
            setConnectState(STATE_CONNECTING)
            listener?.onQueueStateChanged(QueueEventConfig.START_CONNECT_SERVER)
            dispatchSocket = createSocket("ws://$dispatchAddress/signal", dispatchAdapter)
        } else {
            connect(config.serverLinkIP)
        }
    }

    /** Connects the room server at address (host:port) */
    fun connect(address: String) {
        closeReason = ""
        setConnectState(STATE_CONNECTING)
        listener?.onConnecting()
        listener?.onQueueStateChanged(QueueEventConfig.GET_CONNECT_CONFIG)
        roomSocket = createSocket("ws://$address/ws", roomAdapter)
    }

    private fun createSocket(url: String, adapter: WebSocketAdapter): WebSocket? {
        Log.i(TAG, "createSocket $url")
        return try {
            WebSocketFactory().createSocket(url, CONNECT_TIMEOUT).also {
                it.addListener(adapter)
                it.connectAsynchronously()
            }
        } catch (e: Exception) {
            listener?.onError(e)
            null
        }
    }

    /** Connects again with the stored config, as after a lost connection */
    fun reconnect() {
        closeSocket(dispatchSocket, "restart")
        closeSocket(roomSocket, "restart")
        release()
        listener?.onReconnectReset()
        connect()
    }

    /** Connects the room server again, keeping the dispatch result */
    fun restartConnect() {
        closeSocket(roomSocket, "restart")
        roomSocket = null
        currentConfig()?.let { connect(it.serverLinkIP) }
    }

    /**
     * 主动关闭: leaves the queue (goodbye to the dispatch centre) and closes both sockets.
     */
    fun closeConnect() {
        val wasQueued = queued
        if (dispatchSocket?.state == WebSocketState.OPEN) {
            dispatchSocket?.sendText(WebSocketMessages.buildGoodbyeMessage())
        }
        if (roomSocket?.state == WebSocketState.OPEN) {
            roomSocket?.sendText(WebSocketMessages.buildLogoutMessage())
        }
        closeSocket(dispatchSocket, "close")
        closeSocket(roomSocket, "close")
        release()
        if (wasQueued) {
            listener?.onQueueEnd(false)
            listener?.onQueueCancel()
        }
        listener?.onClosed()
    }

    /** Closes as closeConnect() and reports the close with [reason] (0: the queue gave up) */
    fun closeConnect(reason: Int) {
        closeConnect()
        listener?.onConnectClose(reason, closeDetails(CLOSE_CODE_NORMAL, "close"))
    }

    fun close() = closeConnect()

    private fun closeSocket(socket: WebSocket?, reason: String) {
        if (socket != null) {
            closeReason = reason
            socket.disconnect(CLOSE_CODE_NORMAL, reason)
        }
    }

    /** Forgets both sockets without telling the servers */
    fun release() {
        dispatchSocket?.removeListener(dispatchAdapter)
        roomSocket?.removeListener(roomAdapter)
        dispatchSocket = null
        roomSocket = null
        heartbeat?.shutdownNow()
        heartbeat = null
        queued = false
        lastQueueBody = null
        connectedTime = 0L
        retryCount = 0
        requestDevRetryCount = 0
        connectState = STATE_IDLE
    }

    /** Sends on the room socket when it is open, else on the dispatch socket */
    fun sendMessage(message: String) {
        val socket = if (roomSocket?.state == WebSocketState.OPEN) roomSocket else dispatchSocket
        send(socket, message)
    }

    /** type 1: dispatch socket, 2: room socket */
    fun sendMessage(type: Int, message: String) {
        send(if (type == 1) dispatchSocket else roomSocket, message)
    }

    private fun send(socket: WebSocket?, message: String) {
        if (socket?.state == WebSocketState.OPEN && message.isNotEmpty()) {
            Log.d(TAG, "send $message")
            socket.sendText(message)
        } else {
            Log.w(TAG, "socket not open, dropped $message")
        }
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
        if (queued) sendMessage(1, WebSocketMessages.buildFrozenQueueStatusMessage(true))
    }

    /** The stored config now names backup servers: connect through them */
    fun onBackupServerUpdated() = reconnect()

    fun onBackupServerUnavailable() {
        release()
        listener?.onConnectClose(19, closeDetails(-1, "backup_server_unavailable"))
    }

    private fun startHeartbeat() {
        if (heartbeat != null) return
        heartbeat = Executors.newSingleThreadScheduledExecutor().also {
            it.scheduleAtFixedRate({
                listOf(dispatchSocket, roomSocket).forEach { socket ->
                    if (socket?.state == WebSocketState.OPEN) socket.sendText(WebSocketMessages.buildHeartbeatMessage())
                }
            }, HEARTBEAT_INTERVAL, HEARTBEAT_INTERVAL, TimeUnit.SECONDS)
        }
    }

    private fun closeDetails(code: Int, reason: String): HashMap<String, Any> = getConnectLogInfo().also {
        it["closeCode"] = code
        it["closeReason"] = reason
        it["isHangUp"] = isHangUp
    }

    // ---- dispatch centre ----

    private val dispatchAdapter = object : WebSocketAdapter() {
        override fun onConnected(websocket: WebSocket?, headers: MutableMap<String, MutableList<String>>?) {
            connectedTime = System.currentTimeMillis()
            retryCount = 0
            val config = currentConfig()
            listener?.onConnectIpReport(config?.dispatchData?.dispatchAddress ?: "", 1, connectedTime)
            val userId = AppDatabase.getInstance().userInfoDao().getUserInfo()?.userId ?: ""
            send(websocket, WebSocketMessages.buildHandshakeByDispatchMessage(Config.getToken(), userId, business = config?.business ?: 0))
        }

        override fun onConnectError(websocket: WebSocket?, exception: WebSocketException?) {
            Log.w(TAG, "dispatch connect error ${exception?.message}")
            if (retryCount < MAX_RETRY_COUNT) {
                retryCount++
                Thread.sleep(RETRY_INTERVAL)
                currentConfig()?.dispatchData?.let {
                    dispatchSocket = createSocket("ws://${it.dispatchAddress}/signal", this)
                }
            } else {
                listener?.onQueueStateChanged(QueueEventConfig.GET_SERVER_LIST_FAILED)
                listener?.onConnectClose(19, closeDetails(-1, exception?.message ?: ""))
                release()
            }
        }

        override fun onTextMessage(websocket: WebSocket?, text: String?) {
            Log.d(TAG, "dispatch <- $text")
            try {
                onDispatchCommand(JSONObject(text ?: ""))
            } catch (e: Exception) {
                listener?.onError(e)
            }
        }

        override fun onDisconnected(websocket: WebSocket?, serverCloseFrame: WebSocketFrame?, clientCloseFrame: WebSocketFrame?, closedByServer: Boolean) {
            if (websocket !== dispatchSocket) return
            dispatchSocket = null
            val reason = if (closedByServer) serverCloseFrame?.closeReason ?: "" else closeReason
            Log.i(TAG, "dispatch closed byServer=$closedByServer reason=$reason")
            when (reason) {
                "goodbye_after_connect_irdc" -> currentConfig()?.let { connect(it.serverLinkIP) }
                "close", "restart" -> {}
                "empty_dc_list" -> {
                    listener?.onQueueStateChanged(QueueEventConfig.GET_SERVER_LIST_FAILED)
                    listener?.onConnectClose(20, closeDetails(CLOSE_CODE_NORMAL, reason))
                    release()
                }
                "run_out_of_time" -> {
                    listener?.onConnectClose(21, closeDetails(CLOSE_CODE_NORMAL, reason))
                    release()
                }
                else -> {
                    if (queued) listener?.onQueueEnd(false)
                    listener?.onConnectClose(19, closeDetails(serverCloseFrame?.closeCode ?: -1, reason))
                    release()
                }
            }
        }
    }

    private fun onDispatchCommand(json: JSONObject) {
        val body = json.optJSONObject(WebSocketMessages.body) ?: JSONObject()
        when (json.optString(WebSocketMessages.cmd)) {
            WebSocketMessages.handshake -> {
                if (body.optInt(WebSocketMessages.code) == 0) {
                    startHeartbeat()
                    listener?.onQueueStateChanged(QueueEventConfig.GET_SERVER_LIST)
                    val config = currentConfig()
                    val message = if (config != null && !config.isCloudGame) {
                        WebSocketMessages.buildCheckDcListByCloudPcMessage(dcId = config.serverId, txGroupId = "", tvGameId = config.tencentGameId)
                    } else {
                        WebSocketMessages.buildCheckDcListMessage(gameId = config?.cloudGameId ?: 0)
                    }
                    sendMessage(1, message)
                } else {
                    closeSocket(dispatchSocket, "handshake_error")
                }
            }
            WebSocketMessages.check_dc_list -> {
                val dcList = body.optJSONArray(WebSocketMessages.dc_list)
                if (dcList == null || dcList.length() == 0) {
                    closeSocket(dispatchSocket, "empty_dc_list")
                } else {
                    serverListFailedCount = 0
                    listener?.onQueueStateChanged(QueueEventConfig.GET_IDLE_SERVER_LIST)
                    val config = currentConfig()
                    if (config != null && !config.isCloudGame) {
                        // 云电脑: the chosen server is the one to queue for
                        val nice = JSONObject().put(WebSocketMessages.cmd, "nice_dc_list").put(WebSocketMessages.cmd_id, 9999)
                            .put(WebSocketMessages.body, JSONObject().put(WebSocketMessages.dc_list,
                                org.json.JSONArray().put(JSONObject().put("id", config.serverId))))
                        sendMessage(1, nice.toString())
                    } else {
                        listener?.onDispatchList(JsonParser.parseString(dcList.toString()).asJsonArray)
                    }
                }
            }
            WebSocketMessages.on_queue -> {
                if (!queued) {
                    queued = true
                    queueStartTime = System.currentTimeMillis()
                    setConnectState(STATE_QUEUE)
                    listener?.onQueueStateChanged(QueueEventConfig.START_QUEUE)
                }
                lastQueueBody = body
                notifyQueueInfo(body)
            }
            WebSocketMessages.dev_success -> onDevSuccess(body)
            WebSocketMessages.goodbye -> closeSocket(dispatchSocket, closeReason.ifEmpty { "goodbye" })
            WebSocketMessages.run_out_of_time -> closeSocket(dispatchSocket, "run_out_of_time")
            WebSocketMessages.unexpect -> closeSocket(dispatchSocket, "un_expect")
        }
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

    /** 分配到服务器: the room address is stored, then the dispatch socket says goodbye */
    private fun onDevSuccess(body: JSONObject) {
        listener?.onQueueStateChanged(QueueEventConfig.GET_IDLE_SERVER_SUCCESS)
        val config = currentConfig() ?: return
        config.hostname = body.optString("hostname", config.hostname)
        config.configId = body.optInt("config_id", config.configId)
        config.serverLinkIP = body.optString("ws_addr", config.serverLinkIP)
        config.serverBakLinkIP = body.optString("ws_bak_addr", config.serverBakLinkIP)
        config.webRTCAddress = body.optString("webrtc_addr", config.webRTCAddress)
        config.webRTCBakAddress = body.optString("webrtc_bak_addr", config.webRTCBakAddress)
        config.coturn = body.optString("coturn", config.coturn)
        AppDatabase.getInstance().currentConnectConfigDao().update(config)
        listener?.onConfigChanged(config)
        // dc_type 1: a Tencent cloud game server, played through the Tencent SDK
        if (body.optInt("dc_type") == 1) listener?.onInitTencentSdk(config.gamePlatformType)
        if (queued) {
            queued = false
            listener?.onQueueEnd(true)
        }
        closeReason = "goodbye_after_connect_irdc"
        sendMessage(1, WebSocketMessages.buildGoodbyeMessage())
    }

    // ---- room server ----

    private val roomAdapter = object : WebSocketAdapter() {
        override fun onConnected(websocket: WebSocket?, headers: MutableMap<String, MutableList<String>>?) {
            retryCount = 0
            val config = currentConfig()
            listener?.onConnectIpReport(config?.serverLinkIP ?: "", 2, System.currentTimeMillis())
            listener?.onConnected()
            send(websocket, WebSocketMessages.buildHandshakeMessage(config?.isCloudGame != true, config?.cloudGameId ?: 0))
        }

        override fun onConnectError(websocket: WebSocket?, exception: WebSocketException?) {
            Log.w(TAG, "room connect error ${exception?.message}")
            if (autoReconnect && retryCount < MAX_RETRY_COUNT) {
                retryCount++
                Thread.sleep(RETRY_INTERVAL)
                currentConfig()?.let { roomSocket = createSocket("ws://${it.serverLinkIP}/ws", this) }
            } else {
                listener?.onConnectClose(17, closeDetails(-1, exception?.message ?: ""))
                release()
            }
        }

        override fun onTextMessage(websocket: WebSocket?, text: String?) {
            Log.d(TAG, "room <- $text")
            try {
                onRoomCommand(JSONObject(text ?: ""))
            } catch (e: Exception) {
                listener?.onError(e)
            }
        }

        override fun onDisconnected(websocket: WebSocket?, serverCloseFrame: WebSocketFrame?, clientCloseFrame: WebSocketFrame?, closedByServer: Boolean) {
            if (websocket !== roomSocket) return
            roomSocket = null
            val reason = if (closedByServer) serverCloseFrame?.closeReason ?: "" else closeReason
            Log.i(TAG, "room closed byServer=$closedByServer reason=$reason")
            when (reason) {
                "close", "restart" -> {}
                "force_offline" -> {
                    release()
                    listener?.onForceOffline()
                }
                else -> {
                    val wasPlaying = connectState == STATE_CONNECTED
                    release()
                    if (wasPlaying && autoReconnect) {
                        listener?.onConnectLost()
                    } else {
                        listener?.onConnectClose(18, closeDetails(serverCloseFrame?.closeCode ?: -1, reason))
                    }
                    listener?.onStopService()
                }
            }
        }
    }

    private fun onRoomCommand(json: JSONObject) {
        val body = json.optJSONObject(WebSocketMessages.body) ?: JSONObject()
        val ok = body.optInt(WebSocketMessages.code) == 0
        when (json.optString(WebSocketMessages.cmd)) {
            WebSocketMessages.handshake -> {
                uid = body.optLong(WebSocketMessages.uid)
                sendMessage(2, WebSocketMessages.buildLoginMessage())
            }
            WebSocketMessages.login -> {
                if (ok) {
                    startHeartbeat()
                    sendMessage(2, WebSocketMessages.buildRequestLastDevMessage(uid))
                } else {
                    closeSocket(roomSocket, "login_error")
                }
            }
            WebSocketMessages.request_last_dev -> {
                val hostname = body.optString(WebSocketMessages.hostname)
                if (ok && hostname.isNotEmpty()) {
                    sendMessage(2, WebSocketMessages.buildRequestDevMessage(uid, hostname))
                } else {
                    closeSocket(roomSocket, "request_last_dev_error")
                }
            }
            WebSocketMessages.request_dev -> onRequestDev(body)
            WebSocketMessages.create_desktop -> {
                if (ok) {
                    setConnectState(STATE_CONNECTED)
                    listener?.onQueueStateChanged(QueueEventConfig.START_PLAY_GAME)
                    listener?.onConnectGame()
                    listener?.onCreateSession(body.optLong("sdk_app_id"), body.optString("uri"), body.optString("room"), true, true)
                } else {
                    closeSocket(roomSocket, "create_desktop_error")
                }
            }
            WebSocketMessages.create_session -> {
                if (ok) listener?.onServerSession(body.optString("server_session"))
            }
            WebSocketMessages.getSessionInfoCmd -> {
                if (ok) listener?.onSessionInfo(body.optString("session_str"))
            }
            WebSocketMessages.desktop_lost -> closeSocket(roomSocket, "reason_desktop_lost")
            WebSocketMessages.logout -> {
                // A logout the user did not ask for: the account went online elsewhere
                if (closeReason.isEmpty()) closeSocket(roomSocket, "force_offline")
            }
        }
    }

    private fun onRequestDev(body: JSONObject) {
        when (body.optInt(WebSocketMessages.code, -1)) {
            0 -> {
                currentConfig()?.let {
                    it.hostname = body.optString(WebSocketMessages.hostname, it.hostname)
                    AppDatabase.getInstance().currentConnectConfigDao().update(it)
                }
                sendMessage(2, WebSocketMessages.buildCreateDesktopMessage(uid, true))
            }
            // 设备未就绪: asked again every 3 seconds, three times
            1 -> if (requestDevRetryCount < 3) {
                requestDevRetryCount++
                Thread.sleep(3000)
                sendMessage(2, WebSocketMessages.buildRequestLastDevMessage(uid))
            } else {
                closeSocket(roomSocket, "request_dev_error")
            }
            else -> closeSocket(roomSocket, "request_dev_error")
        }
    }

    // ---- data (issue 4): the Haima cloud service's queue of a phone game ----
    /** The Haima queue of [config]'s game came back ([success], with its [details]): the game connects; else the queue ends. */
    fun onHaimaQueueInfoResult(success: Boolean, details: com.dravovel.mobileirdc.data.model.bean.HaiMaYunQueueInfo?, config: CurrentConnectConfig) {
        if (success && details != null) listener?.onConfigConnect(config) else listener?.onQueueEnd(false)
    }
}
