/*
 * Drives one signaling WebSocket session to a room server. It opens the socket at the address
 * stored in the current ConnectConfig, logs in, and then answers each JSON reply, routed by its
 * "cmd" field, with the next request until desktop parameters or a reusable session reach the
 * listener. Every step reads and writes the same ConnectConfig row through the database, so a
 * hostname, session id, ICE setting or token saved by one reply is seen by later steps. Closes
 * started here carry a close code and a reason string; on disconnect that reason becomes a numeric
 * error for the listener, unless the listener asks for long retry, in which case the socket is
 * reopened. The heartbeat executor, the reconnect timer and the create-desktop timer all belong to
 * this object and are torn down in clearSession.
 */
package com.dravovel.mobileirdc.app.manage

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.DeviceUtils
import com.dravovel.mobileirdc.data.model.bean.db.KaoPuCloudExtra
import com.dravovel.mobileirdc.data.model.bean.db.PlatformType
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.conponent.AssetJsonReader
import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketAdapter
import com.neovisionaries.ws.client.WebSocketException
import com.neovisionaries.ws.client.WebSocketFactory
import com.neovisionaries.ws.client.WebSocketFrame
import com.neovisionaries.ws.client.WebSocketState
import com.timmy.mylibrary.IceServer
import config.ConnectConfig
import desktop.DesktopParamsBuilder
import org.json.JSONObject
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.thread

/**
 * Built through Builder so a listener exists before any callback runs. init copies it into the
 * nullable listener field, and clearSession later sets that field to null to stop all further
 * callbacks.
 */
class ServerRoomManage(val builder: Builder) {
    companion object {
        /**
         * Close codes sent with this side's own close frames. handleErrorCode maps the reason
         * string only when a disconnect carries one of these two codes; any other code becomes 38.
         */
        private const val CLOSE_CODE_NORMAL = 456
        private const val CLOSE_CODE_TIMEOUT_LOGOUT = 457

        /**
         * In long-retry mode (listener.isLongRetry) up to 30 connect failures are retried 5 s
         * apart, about 150 s in total. Short mode retries up to 5 failures 2 s apart, about 10 s.
         */
        private const val RETRY_INTERVAL_LONG = 5000L //长连接重连间隔时间
        private const val MAX_RETRY_COUNT = 30 //最大重连次数

        private const val RETRY_INTERVAL_SHORT = 2000L //重连间隔时间
        private const val SHORT_MAX_RETRY_COUNT = 5 //最大重连次数

        /**
         * In seconds, because startHeartbeat pairs it with TimeUnit.SECONDS; the create-desktop
         * timeout below is in milliseconds for Timer.schedule.
         */
        private const val HEARTBEAT_INTERVAL = 10L //心跳间隔时间
        private const val CREATE_DESKTOP_TIMEOUT =
            30 * 1000L //创建desktop超时时间 超时还没有回复，就关闭socket
    }

    class Builder {
        /**
         * Must be set before build(), since init reads it and reading an unset lateinit property
         * throws.
         */
        lateinit var listener: ServerRoomManageListener

        fun listener(serverRoomManageListener: ServerRoomManageListener): Builder {
            this.listener = serverRoomManageListener
            return this
        }

        fun build(): ServerRoomManage {
            return ServerRoomManage(this)
        }
    }

    private val tag = this::class.java.simpleName

    /**
     * Opened on first use, then reused for every config, game, account and user lookup.
     */
    private val appDatabase: AppDatabase by lazy { AppDatabase.getInstance() }

    /**
     * 断开的原因
     */
    private var logoutReason: String = ""

    /**
     * uid comes from the handshake reply and is sent with the last-device and desktop requests.
     * retryCount counts request_dev retries and is separate from reconnectCount, which counts
     * failed connect attempts.
     */
    private var uid: Long = 0L
    private var retryCount = 0

    /**
     * Replaced on every connect(), so state checks and sends always act on the newest socket.
     */
    private var webSocket: WebSocket? = null

    //心跳线程池
    private var heartbeatExecutor: ScheduledExecutorService? = null

    private var listener: ServerRoomManageListener? = null

    init {
        this.listener = builder.listener
    }

    /**
     * Its callbacks run on threads owned by the WebSocket library after connectAsynchronously, so
     * the sleeps below block that thread, not the caller of connect().
     */
    private val webSocketListener: WebSocketAdapter = object : WebSocketAdapter() {
        override fun onConnected(websocket: WebSocket?, headers: Map<String, List<String>>?) {
            // A successful open resets the failure counter so the next outage gets the full retry
            // budget. Login goes out at once, and the server's replies drive every later step.
            reconnectCount = 0
            this@ServerRoomManage.listener?.onConnected()
            LogUtils.i("$tag onConnected")
            //发送登录消息
            sendLogin()
        }

        override fun onDisconnected(
            websocket: WebSocket?,
            serverCloseFrame: WebSocketFrame?,
            clientCloseFrame: WebSocketFrame?,
            closedByServer: Boolean,
        ) {
            // The client close frame carries the code and reason that were passed to
            // closeWebSocket. When there is no such frame the code is -1, and handleErrorCode maps
            // it to 38.
            val errorCode = clientCloseFrame?.closeCode ?: -1
            val errorMessage = clientCloseFrame?.closeReason ?: ""
            LogUtils.i("$tag onDisconnected closedByServer: $closedByServer closeCode: $errorCode closeReason: $errorMessage")
            // Stopped first so no heartbeat is sent to a socket that is going away.
            shutdownHeartbeat()
            // In long-retry mode the session is kept, including the listener, timers and
            // logoutReason, and tryReconnect may reopen the socket. Otherwise the reason is
            // reported once, then clearSession detaches the listener.
            if (this@ServerRoomManage.listener?.isLongRetry() == true) {
                tryReconnect()
            } else {
                // Reasons are mapped only for closes this side started; a close started by the
                // server reports just onDisconnected.
                if (!closedByServer) {
                    handleErrorCode(errorCode, errorMessage)
                }
                this@ServerRoomManage.listener?.onDisconnected()
                clearSession()
            }
        }

        /**
         * @param exception
         * 错误，连接失败
         */
        override fun onConnectError(websocket: WebSocket?, exception: WebSocketException?) {
            LogUtils.e("$tag onConnectError: ${exception?.message}")
            // Read again on every failure, so switching modes mid-outage changes both the interval
            // and the cap.
            val longRetry = this@ServerRoomManage.listener?.isLongRetry() == true
            val retryIntervalTime =
                if (longRetry) RETRY_INTERVAL_LONG else RETRY_INTERVAL_SHORT
            val maxRetryCount =
                if (longRetry) MAX_RETRY_COUNT else SHORT_MAX_RETRY_COUNT
            // Example in short mode: failures seen with reconnectCount 0 through 4 each sleep 2 s
            // and retry, five retries in all. The next failure sees 5, resets the count to 0 and
            // passes 7 to onError.
            if (reconnectCount < maxRetryCount) {
                //休眠一段时间开始重新连接
                Thread.sleep(retryIntervalTime)
                reconnectCount++
                LogUtils.i("start reconnect reconnectCount: $reconnectCount")
                // Builds a new socket with this same adapter, so the next failure arrives here
                // again and the chain continues until a connect succeeds or the cap is hit.
                connect()
            } else {
                LogUtils.i("reconnect failed")
                reconnectCount = 0
                this@ServerRoomManage.listener?.onError(7)
            }
        }

        override fun onStateChanged(websocket: WebSocket?, state: WebSocketState?) {
            LogUtils.i("$tag onStateChanged: $state")
        }

        /**
         * webSocket监听
         */
        override fun onTextMessage(websocket: WebSocket?, text: String?) {
            LogUtils.i("$tag onTextMessage: $text")
            //处理接收信令
            runCatching {
                dispatchCommand(JSONObject(text ?: ""))
            }.onFailure {
                LogUtils.i("$tag onTextMessage onFailure: ${it.message}")
            }
        }
    }

    /**
     * True only while the current socket is OPEN; false before the first connect() and during a
     * reconnect.
     */
    fun isConnected() = webSocket?.state == WebSocketState.OPEN

    fun connect() {
        // The address comes from the stored ConnectConfig; with no stored config the host part of
        // the URI is empty.
        val socketAddress = getCurrentSession()?.address ?: ""
        LogUtils.e("$tag createSocket address: $socketAddress")
        // 5000 is the connection timeout in milliseconds.
        webSocket = WebSocketFactory().createSocket("ws://$socketAddress/ws", 5000)
            .also {
                it.addListener(webSocketListener)
                it.connectAsynchronously()
            }
    }

    /**
     * Set by the first successful login and never set back to false in this class. It gates both
     * the platform dispatch in onLogin and tryReconnect, so reconnects only begin after one full
     * login, and later logins skip the dispatch.
     */
    private val reconnectingCharacter = AtomicBoolean(false)
    private var reconnectCount = 0

    /**
     * Asks the server to log out instead of closing directly. The server's "logout" reply reaches
     * handleLogout, which closes the socket with the stored reason.
     */
    fun logout() {
        failSession()
    }


    /**
     * shutdown lets a running tick finish but schedules no more. Nulling the field lets
     * startHeartbeat create a fresh executor.
     */
    private fun shutdownHeartbeat() {
        heartbeatExecutor?.shutdown()
        heartbeatExecutor = null
    }

    /**
     * Only an OPEN socket is closed. In any other state the request is only logged, so this call
     * produces no onDisconnected.
     */
    private fun closeWebSocket(code: Int, message: String) {
        LogUtils.e("$tag closeWebSocket: $code $message")
        val socketState = webSocket?.state
        if (socketState == WebSocketState.OPEN) {
            webSocket?.disconnect(code, message)
        } else {
            LogUtils.i("$tag closeWebSocket failed, webSocketState: $socketState")
        }
    }

    /**
     * Example: failSession("create_session_timeout_logout") leads to a server "logout", then a
     * close with 457 and that reason, and here onError(39). The reason "logout", or the default
     * "close" from closeWithReason, matches no branch, so no error is reported.
     */
    private fun handleErrorCode(closeCode: Int, closeReason: String) {
        when (closeCode) {
            CLOSE_CODE_NORMAL, CLOSE_CODE_TIMEOUT_LOGOUT -> {
                when (closeReason) {
                    "create_desktop_timeout" -> {
                        listener?.onError(9)
                    }

                    "get_third_party_token_error",
                    "un_expect" -> {
                        listener?.onError(6)
                    }

                    "create_session_error",
                    "create_desktop_error" -> {
                        listener?.onError(34)
                    }

                    "request_dev_error" -> {
                        listener?.onError(33)
                    }

                    "request_last_dev_error" -> {
                        listener?.onError(27)
                    }

                    "login_error" -> {
                        listener?.onError(8)
                    }

                    "reason_desktop_lost" -> {
                        listener?.onError(37)
                    }
                    "create_session_timeout_logout" -> {
                        listener?.onError(39)
                    }
                }
            }

            else -> {
                listener?.onError(38)
            }
        }
    }

    /**
     * 获取当前连接的session
     */
    private fun getCurrentSession(): ConnectConfig? {
        // Read fresh on every call, so values saved by earlier replies are always visible.
        return appDatabase.dispatchQueueDao().getConnectConfig()
    }

    /**
     * 平台类型回调
     */
    private fun notifyPlatformType(platformType: PlatformType) {
        listener?.onPlatformType(platformType)
    }

    /**
     * Picks the first request after login from the stored platform. Buka types ask for the last
     * device. Tencent only reports its type and waits for sendTencentGameLogin. EasyPlayer sends
     * its cloud-game login, and KaoPu sends the KaoPu session message. Any other or missing type
     * sends nothing.
     */
    private fun dispatchByPlatform() {
        val session = getCurrentSession()
        val platformType = session?.platformType
        when (platformType) {
            PlatformType.BUKA_CLOUD_PC, PlatformType.BUKA_CLOUD_GAME -> {
                sendRequestLastDev()
            }

            PlatformType.TENCENT_CLOUD_GAME -> notifyPlatformType(PlatformType.TENCENT_CLOUD_GAME)
            PlatformType.EASY_PLAYER_CLOUD_GAME -> {
                sendMessage(AppManager.Instance.getCloudGameLoginMessage())
            }

            PlatformType.KAO_PU_PLAYER_CLOUD_GAME -> {
                sendMessage(AppManager.Instance.getKaoPuSessionErrorMessage())
            }

            else -> {}
        }
    }

    /**
     * 保存连接配置
     */
    private fun saveConnectConfig(connectConfig: ConnectConfig) {
        appDatabase.dispatchQueueDao().update(connectConfig)
    }

    /**
     * The reason is kept until handleLogout uses it. Only clearSession empties it, so a later
     * failSession overwrites any earlier reason.
     */
    private fun failSession(reason: String = "logout") {
        logoutReason = reason
        sendMessage(AppManager.Instance.getLogoutMessage())
    }

    /**
     * Shared by the Buka request_dev path and the Tencent new-session path. Sending the request
     * arms the 30 s timer, which only a create_desktop reply cancels; otherwise the timer closes
     * with create_desktop_timeout.
     */
    private fun requestDesktopAfterDev() {
        val session = getCurrentSession()
        val platformType = session?.platformType
        when (platformType) {
            PlatformType.BUKA_CLOUD_PC,
            PlatformType.BUKA_CLOUD_GAME,
                //kaopu平台不需要发送
            PlatformType.TENCENT_CLOUD_GAME,
            PlatformType.EASY_PLAYER_CLOUD_GAME -> {
                sendMessage(AppManager.Instance.getRequestDesktopMessage(uid, true))
                //开始计时 超时没有数据会断开
                startCreateDesktopTimeout()
            }
            else -> {}
        }
    }
    /**
     * A missing config falls back to cluster 0 and UN_KNOW. The first flag is true only for
     * BUKA_CLOUD_PC.
     */
    private fun sendLogin() {
        val session = getCurrentSession()
        val clusterId = session?.clusterId ?: 0
        val platformType = session?.platformType ?: PlatformType.UN_KNOW
        val deviceModelName = DeviceUtils.getDeviceModelName()
        val userId = getUser().userId
        sendMessage(
            AppManager.Instance.getLoginMessage(
                platformType == PlatformType.BUKA_CLOUD_PC, clusterId,
                deviceModelName, userId, DeviceUtils.getCpuName()
            )
        )
    }

    /**
     * getString throws when "cmd" is absent, and onTextMessage catches that. Commands not listed
     * here are ignored.
     */
    private fun dispatchCommand(jsonMessage: JSONObject) {
        val cmd = jsonMessage.getString("cmd")
        when (cmd) {
            "handshake" -> onHandshake(jsonMessage)
            "login" -> onLogin(jsonMessage)
            "create_desktop" -> onCreateDesktop(jsonMessage)
            "request_dev" -> onRequestDev(jsonMessage)
            "desktop_lost" -> closeWithReason("reason_desktop_lost")
            "unexpect" -> closeWithReason("un_expect")
            "create_session" -> onCreateSession(jsonMessage)
            "hangup", "change_bitrate" -> onSessionResult(
                jsonMessage
            )

            "get_session_info" -> onGetSessionInfo(jsonMessage)
            "request_last_dev" -> onRequestLastDev(jsonMessage)
            "logout" -> {
                handleLogout()
            }

            "get_third_party_token" -> onThirdPartyToken(jsonMessage)
        }
    }

    /**
     * Only successful results are forwarded; failed hangup or bitrate results are dropped without
     * notice.
     */
    private fun onSessionResult(jsonMessage: JSONObject) {
        val body = jsonMessage.get("body") as JSONObject
        if (body.getInt("code") == 0) {
            listener?.onCommandResult(jsonMessage)
        }
    }

    /**
     * Only a KaoPu session uses a successful token: the token is stored in a new KaoPuCloudExtra
     * on the config, then the cloud-game login follows. Other platforms ignore code 0. A non-zero
     * code closes with get_third_party_token_error, reported as 6.
     */
    private fun onThirdPartyToken(jsonMessage: JSONObject) {
        val body = jsonMessage.get("body") as JSONObject
        val session = getCurrentSession()
        val platformType = session?.platformType ?: PlatformType.UN_KNOW
        val code = body.getInt("code")
        if (code == 0) {
            if (platformType == PlatformType.KAO_PU_PLAYER_CLOUD_GAME) {
                val kaoPuCloudExtra = KaoPuCloudExtra().apply {
                    kaoPuToken = body.getString("token")
                }
                session?.cloudExtra = kaoPuCloudExtra
                saveConnectConfig(session!!)
                sendMessage(AppManager.Instance.getCloudGameLoginMessage())
            }
        } else {
            closeWebSocket(CLOSE_CODE_NORMAL, "get_third_party_token_error")
        }
    }

    /**
     * logoutReason is empty when failSession was not called since the last clearSession. A
     * server-initiated logout then closes with "logout", which handleErrorCode does not map.
     */
    private fun handleLogout() {
        if (logoutReason.isEmpty()) {
            closeWebSocket(CLOSE_CODE_TIMEOUT_LOGOUT, "logout")
        } else {
            closeWebSocket(CLOSE_CODE_TIMEOUT_LOGOUT, logoutReason)
        }
    }

    /**
     * 请求上次连接的设备
     */
    private fun sendRequestLastDev() {
        sendMessage(AppManager.Instance.getRequestLastDevMessage(uid))
    }

    /**
     * code is compared as an untyped value, so only an Integer 0 takes the success branch. A
     * success with an empty hostname sends nothing more and arms no timer.
     */
    private fun onRequestLastDev(jsonMessage: JSONObject) {
        val body = jsonMessage.get("body") as JSONObject
        val code = body.get("code")
        if (code == 0) {
            val hostname = body.get("hostname").toString()
            if (hostname.isNotEmpty()) {
                //创建连接
                sendMessage(AppManager.Instance.getLastDevHostMessage(uid, hostname))
            }
        } else {
            closeWithReason("request_last_dev_error")
        }
    }

    /**
     * Code 0 with a hostname saves it and requests the desktop. Code 1 goes through
     * retryRequestDev. An empty hostname or any other code closes with request_dev_error, reported
     * as 33.
     */
    private fun onRequestDev(jsonMessage: JSONObject) {
        val body = jsonMessage.get("body") as JSONObject
        when (body.get("code")) {
            0 -> {
                val hostname = body.get("hostname").toString()
                if (hostname.isNotEmpty()) {
                    val session = getCurrentSession()
                    if (session != null) {
                        session.hostname = hostname
                        saveConnectConfig(session)
                    }
                    requestDesktopAfterDev()
                } else {
                    closeWithReason("request_dev_error")
                }
            }

            1 -> {
                retryRequestDev()
            }

            else -> {
                closeWithReason("request_dev_error")
            }
        }
    }

    /**
     * Only a success is cached: the session string goes under connect_id with no save time.
     * Failures are ignored.
     */
    private fun onGetSessionInfo(jsonMessage: JSONObject) {
        val body = jsonMessage.get("body") as JSONObject
        val code = body.getInt("code")
        if (code == 0) {
            val sessionStr = body.getString("session_str")
            //保存id
            CacheDoubleStaticUtils.put("connect_id", sessionStr)
        }
    }

    /**
     * On success, Buka and unknown platforms do nothing here. Code 14 ends in onError(39) after
     * the server's logout closes the socket; any other non-zero code ends in 34.
     */
    private fun onCreateSession(jsonMessage: JSONObject) {
        val body = jsonMessage.get("body") as JSONObject
        val code = body.getInt("code")
        if (code == 0) {
            val session = getCurrentSession()
            when (session?.platformType) {
                PlatformType.TENCENT_CLOUD_GAME -> {
                    val serverSession = body.getString("server_session")
                    //true 已经使用过，可以直接连接，false 还需要请求desktop
                    val isUseBefore = body.getBoolean("is_use_before")
                    onSessionReady(serverSession, isUseBefore)
                }

                PlatformType.EASY_PLAYER_CLOUD_GAME -> {
                    onEasyPlayerSession(session, body)
                }

                PlatformType.KAO_PU_PLAYER_CLOUD_GAME -> {
                    onKaoPuSession(session!!, body)
                }
                else -> {}
            }
        } else if (code == 14) {
            failSession("create_session_timeout_logout")
        } else {
            failSession("create_session_error")
        }
    }

    /**
     * Copies the server's routing into the stored config, then passes desktop parameters straight
     * to the listener without a desktop request. The TURN address is the first entry of turn_addr,
     * or "" if the key is missing or the array is empty. The cluster id defaults to 0.
     */
    private fun onEasyPlayerSession(session: ConnectConfig?, body: JSONObject) {
        val hostname = body.getString("hostname")
        val signalAddr = body.getString("signal_addr")
        val roomId = body.getString("room_id")
        val turnAddr = kotlin.runCatching {
            val asJsonArray = body.getJSONArray("turn_addr")
            asJsonArray.get(0).toString()
        }.getOrDefault("")

        val turnUser = body.getString("turn_user")
        val turnPassword = body.getString("turn_password")
        val clusterId = runCatching {
            body.getInt("cluster_id")
        }.getOrDefault(0)
        // Cached as a string with 18000 as its save time.
        CacheDoubleStaticUtils.put(
            "cluster_id_str",
            clusterId.toString(),
            18000
        )
        session?.hostname = hostname
        session?.clusterId = clusterId
        session?.signalAddress = signalAddr
        // The stored room id is cleared, while the desktop parameters carry the received room_id.
        session?.roomId = ""
        session?.iceConfig = IceServer().also {
            it.uri = turnAddr
            it.username = turnUser
            it.password = turnPassword
        }
        saveConnectConfig(session!!)
        // A random id from 1000 to 100000, both ends included.
        val requestId = (1000L..100000L).random()
        val desktopParams = DesktopParamsBuilder().also {
            it.requestId(requestId)
            it.uri(signalAddr)
            it.bukaCloudPc(false)
            it.roomId(roomId)
        }
        listener?.onDesktopParams(desktopParams)
    }

    /**
     * Needs the KaoPuCloudExtra saved by onThirdPartyToken. Hostname and useBefore are persisted
     * only when that extra exists. Without it the KaoPu session message is sent again and no
     * parameters are built.
     */
    private fun onKaoPuSession(session: ConnectConfig, body: JSONObject) {
        val hostname = body.getString("hostname")
        val serverSession = body.getString("server_session")
        val isUseBefore = body.getBoolean("is_use_before")
        session.hostname = hostname
        session.useBefore = isUseBefore
        val kaoPuCloudExtra = session.cloudExtra
        if (kaoPuCloudExtra != null) {
            kaoPuCloudExtra.kaoPuSession = serverSession
            saveConnectConfig(session)
            val desktopParams = DesktopParamsBuilder().also {
                it.requestId(1L)
                it.bukaCloudPc(false)
                it.autoStart(true)
                it.sessionId(serverSession)
                it.useBefore(isUseBefore)
            }
            listener?.onDesktopParams(desktopParams)
        } else {
            sendMessage(AppManager.Instance.getKaoPuSessionErrorMessage())
        }
    }

    /**
     * A reused session goes straight to onSessionReusable. A new one needs a desktop request,
     * which for TENCENT_CLOUD_GAME also arms the 30 s timeout.
     */
    private fun onSessionReady(serverSession: String, isUseBefore: Boolean) {
        val session = getCurrentSession()
        if (session != null) {
            session.serverSession = serverSession
            saveConnectConfig(session)
        }
        if (isUseBefore) {
            listener?.onSessionReusable(serverSession)
        } else {
            requestDesktopAfterDev()
        }
    }

    /**
     * create_desktop 返回的数据
     */
    private fun onCreateDesktop(jsonMessage: JSONObject) {
        // Cancelled before the code is checked, so a failed reply does not also produce
        // create_desktop_timeout.
        cancelCreateDesktopTimeout()
        val body = jsonMessage.get("body") as JSONObject
        if (body.get("code") == 0) {
            val uri = body.get("uri").toString()
            val roomId = body.get("room").toString()
            val session = getCurrentSession()
            // Only BUKA_CLOUD_PC sets this flag; every other platform, or a missing config, gives
            // false.
            val bukaCloudPc = session?.platformType == PlatformType.BUKA_CLOUD_PC
            val desktopParams = DesktopParamsBuilder().also {
                it.requestId(1L)
                it.uri(uri)
                it.bukaCloudPc(bukaCloudPc)
                it.roomId(roomId)
                it.autoStart(true)
            }
            listener?.onDesktopParams(desktopParams)
        } else {
            closeWithReason("create_desktop_error")
        }
    }

    /**
     *  关闭socket
     */
    fun closeWithReason(closeReason: String = "close") {
        closeWebSocket(CLOSE_CODE_NORMAL, closeReason)
    }

    /**
     * Resets per-session state after a final disconnect. Nulling listener stops a pending
     * reconnect task and every later callback from reaching the caller. reconnectCount and
     * reconnectingCharacter are left unchanged.
     */
    private fun clearSession() {
        logoutReason = ""
        listener = null
        shutdownHeartbeat()
        cancelReconnectTimer()
        cancelCreateDesktopTimeout()
        retryCount = 0
    }

    /**
     * 处理登录回复
     */
    private fun onLogin(jsonMessage: JSONObject) {
        val body = jsonMessage.get("body") as JSONObject
        val code = body.get("code")
        if (code == 0) {

            // Only the first successful login on this instance runs the platform dispatch. A login
            // after a reconnect keeps the existing flow and only restarts the heartbeat.
            if (reconnectingCharacter.compareAndSet(false, true)) {
                dispatchByPlatform()
            } else {
                LogUtils.i("$tag reconnect success")
            }
            // 开始心跳
            startHeartbeat()
        } else {
            // Reported as 8 once the socket closes.
            closeWithReason("login_error")
        }
    }

    /**
     * 发送 request 信令
     * 握手成功回复
     */
    private fun onHandshake(jsonMessage: JSONObject) {
        val body = jsonMessage.get("body") as JSONObject
        // Cast to Number, so either an Int or a Long uid in the JSON works.
        uid = (body.get("uid") as Number).toLong()
        //发送handshake
        sendMessage(
            AppManager.Instance.getHandshakeMessage()
        )
    }

    /**
     * Saves the Tencent local session on the config and sends the login for the latest game; with
     * no game the ids fall back to 0 and "". Account and password are encrypted and sent only when
     * the login mode qualifies and the first assistant account has both values non-empty.
     * Otherwise both are sent as empty strings.
     */
    fun sendTencentGameLogin(tencentGameLocalSession: String) {
        val selectedGame = appDatabase.spareadGameDao().getLatestGame()
        val gameId = selectedGame?.gameId ?: 0
        val tencentGameId: String = selectedGame?.tencentGameId ?: ""
        val session = getCurrentSession()
        if (session != null) {
            session.tencentGameSession = tencentGameLocalSession
            saveConnectConfig(session)
        }
        var accountFinal = ""
        var passwordFinal = ""
        val gameLoginModel = appDatabase.gameLoginModeDao().getGameLoginModeDataByGameId(gameId.toString())
        if (gameLoginModel != null) {
            //当 login_mode=assistantSwitch 或者 login_mode_type="account_path"，才需要加上 user 和 password
            if (gameLoginModel.loginMode == "assistantSwitch" || gameLoginModel.loginModeType == "account_path") {
                val assistantAccount = appDatabase.assistantAccountDao().getAllAssistantAccount().firstOrNull()
                if (assistantAccount != null) {
                    val account = assistantAccount.gameAccount ?: ""
                    val password = assistantAccount.gamePassword ?: ""
                    if (account.isNotEmpty() && password.isNotEmpty()) {
                        accountFinal = AssetJsonReader.encryptByPublicKey(account)
                        passwordFinal = AssetJsonReader.encryptByPublicKey(password)
                    }
                }
            }
        }
        //发送腾讯游戏登录
        val message = AppManager.Instance.getTencentGameLoginMessage(
            tencentGameId,
            gameId.toString(),
            tencentGameLocalSession,
            accountFinal,
            passwordFinal
        )
        sendMessage(message)
    }

    /**
     * 重连逻辑
     */
    private fun tryReconnect() {
        // Does nothing until a first login has succeeded. On the main thread a Timer runs the
        // connect 5 s later so that thread is not blocked. On any other thread this sleeps
        // RETRY_INTERVAL_LONG, also 5 s, and then connects directly.
        val reconnecting = reconnectingCharacter.get()
        LogUtils.i("$tag tryReconnect: $reconnectCount reconnectState: $reconnecting")
        //标记是否正在重连
        // 开始重连
        if (reconnecting) {
            //按照5秒间隔重新连接
            if (ThreadUtils.isMainThread()) {
                startReconnectTimer(5)
            } else {
                Thread.sleep(RETRY_INTERVAL_LONG)
                connect()
            }
        }
    }

    /**
     * Each start method cancels its previous timer, so at most one reconnect and one
     * create-desktop task is ever pending.
     */
    private var reconnectTimer: Timer? = null
    private var reconnectTask: TimerTask? = null
    private var createDesktopTimer: Timer? = null
    private var createDesktopTimeoutTask: TimerTask? = null

    private fun retryRequestDev() {
        // Example: retryCount values 0, 1, 2 and 3 each pass, so up to four retries go out 3 s
        // apart. A fifth code-1 reply sees 4 and closes with request_dev_error. Each retry sends
        // request_last_dev, and only clearSession resets the count.
        if (retryCount <= 3) {
            val retryTime = 3000L
            //3秒重试一次
            if (ThreadUtils.isMainThread()) {
                //开启倒计时
                thread {
                    Thread.sleep(retryTime)
                    retryCount += 1
                    sendRequestLastDev()
                }
            } else {
                Thread.sleep(retryTime)
                retryCount += 1
                sendRequestLastDev()
            }

        } else {
            closeWithReason("request_dev_error")
        }
    }

    /**
     * @param intervalSec 开始后多少秒重连
     * 开始重连定时器
     */
    private fun startReconnectTimer(intervalSec: Int) {
        cancelReconnectTimer()
        reconnectTimer = Timer()
        reconnectTask = object : TimerTask() {
            override fun run() {
                //尝试重新连接
                if (listener != null && listener!!.isLongRetry()) {
                    connect()
                }
            }
        }
        // Converts seconds to milliseconds, so 5 schedules the connect 5000 ms later.
        reconnectTimer?.schedule(reconnectTask, intervalSec * 1000L)
    }

    /**
     * 停止重连定时器
     */
    private fun cancelReconnectTimer() {
        // Cancelling the Timer discards its pending task and ends its thread. Nulling both fields
        // makes repeated calls harmless.
        reconnectTimer?.cancel()
        reconnectTimer = null
        reconnectTask?.cancel()
        reconnectTask = null
    }

    /**
     * 开始倒计时
     */
    private fun startCreateDesktopTimeout() {
        cancelCreateDesktopTimeout()
        createDesktopTimer = Timer()
        createDesktopTimeoutTask = object : TimerTask() {
            override fun run() {
                LogUtils.i("$tag CREATE_DESKTOP_TIMEOUT")
                closeWithReason("create_desktop_timeout")
            }
        }
        // Fires once, 30000 ms after the desktop request, unless onCreateDesktop or clearSession
        // cancels it first.
        createDesktopTimer?.schedule(createDesktopTimeoutTask, CREATE_DESKTOP_TIMEOUT)
    }

    /**
     * 取消倒计时
     */
    private fun cancelCreateDesktopTimeout() {
        createDesktopTimer?.cancel()
        createDesktopTimer = null
        createDesktopTimeoutTask?.cancel()
        createDesktopTimeoutTask = null
    }

    /**
     * Messages are dropped unless the socket is OPEN, so sends during a reconnect are lost, not
     * queued. An empty message is logged but not sent.
     */
    fun sendMessage(message: String) {
        val socketState = webSocket?.state
        if (socketState == WebSocketState.OPEN) {
            LogUtils.i("$tag sendMessage: $message")
            if (message.isNotEmpty()) {
                webSocket?.sendText(message)
            }
        } else {
            LogUtils.i("$tag socketState error: $message")
        }
    }

    private fun getUser() = appDatabase.userInfoDao().getUserInfo()

    private fun startHeartbeat() {
        shutdownHeartbeat()
        // An initial delay of 0 sends the first heartbeat at once, then one every 10 s on a single
        // thread. After a drop, sendMessage's state check turns each tick into a log line until
        // shutdownHeartbeat runs.
        heartbeatExecutor = Executors.newScheduledThreadPool(1)
        heartbeatExecutor!!.scheduleAtFixedRate({
            sendMessage(AppManager.Instance.getHeartbeatMessage())
        }, 0, HEARTBEAT_INTERVAL, TimeUnit.SECONDS)
    }

}
