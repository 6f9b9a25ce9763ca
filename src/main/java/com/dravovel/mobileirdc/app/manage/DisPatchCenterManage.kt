package com.dravovel.mobileirdc.app.manage

import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.DeviceUtils
import com.dravovel.mobileirdc.data.common.QueueEventConfig
import com.dravovel.mobileirdc.data.dao.DispatchQueueDao
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.model.bean.db.PlatformType
import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketAdapter
import com.neovisionaries.ws.client.WebSocketException
import com.neovisionaries.ws.client.WebSocketFactory
import com.neovisionaries.ws.client.WebSocketFrame
import com.neovisionaries.ws.client.WebSocketState
import com.timmy.mylibrary.IceServerConfig
import config.ConnectConfig
import org.json.JSONObject
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class DisPatchCenterManage(val builder: Builder) {
    private val tag = DisPatchCenterManage::class.java.simpleName
    /**
     * Read once at construction, so later changes to the builder do not reach this instance.
     */
    private var token: String = builder.getToken()
    private var webSocket: WebSocket? = null
    /**
     * Failed connect attempts are retried at most this many times, so one connect() can make six
     * attempts in all before onError(1).
     */
    private val reconnectLimit = 5
    private var reconnectCount = 0
    /**
     * Kept until the server replies "goodbye", which then closes the socket with this reason. If
     * the server says goodbye before any logout request, the default is used, and it matches no
     * case in handleCloseReason, so only onClose reaches the listener.
     */
    private var logoutReason = "goodbye"
    /**
     * Set true by the first "on_queue" message and cleared by release().
     */
    private var queued = false
    /**
     * Summed by addRandomQueueCount and subtracted from wait_num in handleOnQueue when the wait is
     * above 5.
     */
    private var randomQueueCount = 0
    @get:JvmName("lazyAppDatabase")
    private val appDatabase by lazy {
        AppDatabase.getInstance()
    }
    /**
     * A new executor is created by each successful handshake; release() shuts it down.
     */
    private var scheduler: ScheduledExecutorService? = null
    private var listener: DisPatchCenterManageListener? = builder.getListener()

    private fun sendLogoutMessage(reason: String) {
        // The reason is stored even when the socket is not open and the goodbye below is only
        // logged and dropped.
        logoutReason = reason
        this.sendMessage(AppManager.buildGoodbyeMessage())
    }

    private fun startHeartbeat() {
        scheduler = Executors.newScheduledThreadPool(1)
        // The first beat fires at once (delay 0), then every 10 seconds on one thread. Beats sent
        // while the socket is not open are dropped by sendMessage.
        scheduler?.scheduleAtFixedRate(
            {
                this.sendHeartbeat()
            }, 0, 10, TimeUnit.SECONDS
        )
    }

    private fun sendJoinRequest() {
        // The user id is sent both as the user and as the account. The type falls back to 0 when
        // no queue row is stored.
        val userId =
            getUserInfo().userId
        val queue = getCurrentQueue()
        val irdcType = queue?.getIrdcType() ?:0
        val systemCode = DeviceUtils.getAndroidID()
        val deviceName = DeviceUtils.getDeviceModel()
        this.sendMessage(
            AppManager.buildJoinMessage(
                this.token,
                userId,
                irdcType = irdcType,
                systemCode = systemCode,
                account = userId,
                deviceName = deviceName
            )
        )
    }

    private fun sendHeartbeat() {
        this.sendMessage(
            AppManager.buildHeartbeatMessage()
        )
    }

    fun disconnectWithReason(reason: String = "close") {
        // Code 456 sends the close through handleCloseReason, where the default "close" matches no
        // case, so only onClose follows.
        closeWebSocket(456, reason)
    }

    private fun closeWebSocket(code: Int, reason: String) {
        LogUtils.e("$tag closeWebSocket: $code $reason")
        // onDisconnected reads the code and reason from the server's close frame, so this path
        // depends on the server echoing them back.
        webSocket?.disconnect(code, reason)
    }

    fun connect() {
        val buildData = getCurrentQueue()?.getDispatchData()
        if (buildData != null) {
            val dispatchAddress = buildData.dispatchAddress
            LogUtils.d("$tag connect createSocket: $dispatchAddress")
            // Timeout in milliseconds for the socket connect.
            val connectTimeout = 5000
            val mixedFactory = WebSocketFactory()
            val websocket =
                mixedFactory.createSocket("ws://$dispatchAddress/signal", connectTimeout)
            websocket.addListener(webSocketListener)
            // Returns at once; the outcome arrives later in onConnected or onConnectError.
            websocket.connectAsynchronously()
            webSocket = websocket
        } else {
            LogUtils.d("can't get dispatchData")
            // Same error code as running out of reconnect attempts.
            listener?.onError(1)
        }
    }

    fun isConnected(): Boolean {
        val currentState = webSocket?.state
        return currentState == WebSocketState.OPEN
    }

    fun onDispatchConnectError(code: Int) {
        // The reason later maps to onError(21) once the server answers with "goodbye".
        sendLogoutMessage(
            "dispatch_center_connect_error"
        )
    }

    fun isQueued(): Boolean {
        return queued
    }

    fun onMobileIrdcLogout() {
        LogUtils.i("$tag mobileirdcLogout")
        // The reason later maps to onLogout once the server answers with "goodbye".
        sendLogoutMessage(
            "goodbye_close_ws"
        )
    }

    fun release() {
        queued = false
        LogUtils.i("$tag release")
        // The listener is detached first, so late events from the old socket no longer reach this
        // object. The socket itself is not closed here.
        webSocket?.removeListener(webSocketListener)
        webSocket = null
        // With the listener cleared, later callbacks from this instance reach no one.
        listener = null
        val shutdown = scheduler?.isShutdown
        val terminated = scheduler?.isTerminated
        LogUtils.i("$tag shutdown: $shutdown terminated: $terminated")
        // Stops the heartbeat; beats already scheduled no longer run.
        scheduler?.shutdown()
        randomQueueCount = 0
    }

    fun sendFlagMessage(flag: Boolean) {
        sendMessage(AppManager.buildFlagMessage(flag))
    }

    fun sendMessage(string: String) {
        val currentState = webSocket?.state
        // Messages are not queued: anything sent while the socket is not OPEN is only logged, and
        // empty strings are skipped.
        if (currentState == WebSocketState.OPEN) {
            LogUtils.i("$tag sendMessage: $string")
            if (string.length > 0) {
                webSocket?.sendText(string)
            }
        } else {
            LogUtils.i("$tag socketState error: $string")
        }
    }

    fun addRandomQueueCount(count: Int) {
        // Adds up across calls, for example 3 then 4 gives 7, until release() resets it to 0.
        randomQueueCount += count
        LogUtils.i("randomQueueCount: $count allRandomQueueCount: $randomQueueCount")
    }

    fun sendNiceDispatchServer(niceDispatchServerJsonObject: String) {
        // Sends the given JSON text unchanged.
        sendMessage(niceDispatchServerJsonObject)
    }

    class Builder {
        /**
         * setListener must be called before build(), because the constructor calls getListener().
         * Reading this unset lateinit property throws UninitializedPropertyAccessException.
         */
        private lateinit var disPatchCenterManageListener: DisPatchCenterManageListener
        /**
         * Defaults to empty when setToken is never called.
         */
        private var token: String = ""

        fun setToken(token: String): Builder {
            this.token = token
            return this
        }

        fun setListener(disPatchCenterManageListener: DisPatchCenterManageListener): Builder {
            this.disPatchCenterManageListener = disPatchCenterManageListener
            return this
        }

        fun getToken(): String {
            return this.token
        }

        fun getListener(): DisPatchCenterManageListener {
            return this.disPatchCenterManageListener
        }

        fun build(): DisPatchCenterManage {
            return DisPatchCenterManage(this)
        }
    }

    private val webSocketListener = object : WebSocketAdapter() {
        override fun onConnectError(websocket: WebSocket?, cause: WebSocketException?) {
            LogUtils.e("$tag onConnectError: ${cause?.message}")
            // With a limit of 5, counts 0 through 4 retry and the sixth failure reports
            // onError(1).
            if (reconnectCount < reconnectLimit) {
                // Blocks the socket library's callback thread for two seconds before retrying.
                Thread.sleep(2000)
                LogUtils.i("start reconnect")
                reconnectCount++
                connect()
            } else {
                listener?.onError(1)
            }
        }

        override fun onDisconnected(
            websocket: WebSocket?,
            clientCloseFrame: WebSocketFrame?,
            serverCloseFrame: WebSocketFrame?,
            closedByServer: Boolean
        ) {
            // -1 when no close frame came from the server. Since -1 is not 3121 or 456, it ends as
            // onError(2) on the client-initiated path.
            val httpCode = serverCloseFrame?.closeCode ?: -1
            val reason = serverCloseFrame?.closeReason ?: ""
            val msg =
                "$tag onDisconnected closedByServer: $closedByServer closeCode: $httpCode closeReason: $reason"
            LogUtils.e(msg)
            // Closes the client started are read through their code and reason. A close started by
            // the server is always reported as onError(2).
            if (!closedByServer) {
                handleCloseCode(httpCode, reason)
            } else {
                listener?.onError(2)
            }
            // onClose follows every disconnect, after any error or logout callback, and release()
            // runs last.
            listener?.onClose()
            release()
        }

        override fun onConnected(
            websocket: WebSocket?,
            headers: MutableMap<String, MutableList<String>>?
        ) {
            LogUtils.d("$tag onConnected")
            //  建立链接后 发送入队信息
            sendJoinRequest()
        }

        override fun onTextMessage(websocket: WebSocket?, text: String?) {
            LogUtils.i("$tag onTextMessage: $text")
            try {
                // Null text becomes an empty string, which JSONObject rejects. That error, and any
                // missing field in the handlers, is caught below and only logged.
                val json = JSONObject(text ?: "")
                dispatchCommand(json)
            } catch (e: Throwable) {
                e.printStackTrace()
                LogUtils.i("$tag onTextMessage error: ${e.message}")
            }
        }

        override fun onStateChanged(websocket: WebSocket?, newState: WebSocketState?) {
            LogUtils.w("$tag onStateChanged: $newState")
        }
    }

    private fun handleCloseCode(code: Int, reason: String) {
        // 3121 comes from an empty server list and 456 from disconnectWithReason. For these two
        // codes the reason decides the outcome; any other code reports error 2.
        when (code) {
            //  主动关闭的链接 按关闭原因处理
            3121, 456 -> {
                handleCloseReason(reason)
            }
            else -> {
                listener?.onError(2)
            }
        }
    }

    private fun handleCloseReason(reason: String) {
        // Reasons not listed here produce no callback.
        when (reason) {
            "dispatch_center_connect_error" -> {
                listener?.onError(21)
            }
            "empty_dc_list" -> {
                listener?.onError(4)
            }
            "goodbye_close_ws" -> {
                listener?.onLogout()
            }
            "goodbye_after_connect_irdc" -> {
                listener?.onReadyToConnect()
            }
            "run_out_of_time" -> {
                listener?.onError(35)
            }
            //  未知关闭
            "un_expect" -> {
                //  发送异常关闭
                listener?.onError(3)
            }
        }
    }

    private fun getAppDatabase(): AppDatabase {
        return appDatabase
    }

    private fun getQueueDao(): DispatchQueueDao {
        return getAppDatabase().dispatchQueueDao()
    }

    private fun getCurrentQueue(): ConnectConfig? {
        // Read from the database on every call, so rows saved by one handler are seen by the next.
        return getQueueDao().getConnectConfig()
    }

    private fun getUserInfo(): UserInfoData {
        val userInfoDao = getAppDatabase().userInfoDao()
        return userInfoDao.getUserInfo()
    }


    private fun checkDispatchList() {
        // No open socket counts as CLOSED, so nothing is requested.
        val currentState = webSocket?.state ?: WebSocketState.CLOSED
        if (currentState != WebSocketState.OPEN) {
            return
        }
        //  发送获取空闲服务器列表事件
        listener?.onQueueEvent(QueueEventConfig.GET_SERVER_LIST)
        val queue = getCurrentQueue()
        val platformType = queue?.getIrdcType()
        // Type 2 looks up the stored server room and type 1 uses the avatar id. Any other type
        // only fires GET_SERVER_LIST and sends no request.
        if (queue != null && platformType == 2) {
            //  云电脑
            val serverId = queue.getServerId()
            //  查找房间列表
            val serverRoomConfig =
                getAppDatabase().serverListDao().getServerById(serverId)
            if (serverRoomConfig != null) {
                val tencentCloudGroup = serverRoomConfig.tencentCloudGroup
                val tencentCloudKey = serverRoomConfig.tencentCloudKey
                val serverRoomId = serverRoomConfig.id
                //  发送获取id列表的命令
                sendMessage(
                    AppManager.buildCloudPcDcListMessage(
                        serverRoomId = serverRoomId,
                        tencentCloudGroup = tencentCloudGroup,
                        tencentCloudKey = tencentCloudKey
                    )
                )
            } else {
                LogUtils.e("$tag checkDCList serverRoomConfig null")
            }
        } else if (queue != null && platformType == 1) {
            //  云游戏
            val avatarId = queue.getAvatarId()
            //  发射获取id列表的命令
            sendMessage(AppManager.buildCloudGameDcListMessage(avatarId = avatarId))
        }
    }

    private fun dispatchCommand(json: JSONObject) {
        // getString throws when "cmd" is absent; onTextMessage catches it. Unknown commands are
        // ignored.
        when (json.getString("cmd")) {
            "unexpect" -> {
                sendLogoutMessage("un_expect")
            }

            "dev_success" -> {
                handleDevSuccess(json)
            }

            "handshake" -> {
                handleHandshake(json)
            }

            "goodbye" -> {
                // Completes the two-step logout, using the reason stored by sendLogoutMessage.
                disconnectWithReason(logoutReason)
            }

            "run_out_of_time" -> {
                disconnectWithReason("run_out_of_time")
            }

            //  入队
            "on_queue" -> {
                handleOnQueue(json)
            }

            //  请求空闲服务器列表
            "check_dc_list" -> {
                handleCheckDcList(json)
            }

        }
    }

    private fun handleCheckDcList(json: JSONObject) {
        // "body" is required; only "dc_list" inside it may be missing.
        val dispatchListArray = json.getJSONObject("body")
        val dcList = try {
            dispatchListArray.getJSONArray("dc_list")
        } catch (e: Throwable) {
            null
        }
        if (dcList != null && dcList.length() != 0) {
            //  发送收到入队服务器回调事件
            listener?.onQueueEvent(
                QueueEventConfig.GET_IDLE_SERVER_LIST
            )
            handleNiceDispatch(dispatchListArray)
        } else {
            // A missing or empty list closes the socket this way, and handleCloseReason turns it
            // into onError(4).
            closeWebSocket(
                3121,
                "empty_dc_list"
            )
        }
    }

    private fun handleOnQueue(json: JSONObject) {
        //  已入队列 回调入队信息
        queued = true
        // Changed in place below and then passed to the listener.
        val onQueueBody = json.getJSONObject("body")
        val orgWaitNum = onQueueBody.getInt("wait_num")
        // Waits of 5 or less pass through unchanged. With wait_num 12 and randomQueueCount 7 the
        // listener sees 5; with 8 and 10 it is floored at 0.
        if (orgWaitNum > 5) {
            //  修改等待需要时间
            val modifyTime = randomQueueCount
            val tempWaitNum = orgWaitNum - modifyTime
            val modifyWaitNum = if (tempWaitNum > 0) tempWaitNum else 0
            onQueueBody.put("wait_num", modifyWaitNum)
        }
        var isFirstQueue = false
        val dbQueue = getCurrentQueue()
        if (dbQueue != null) {
            // True only on the first "on_queue" for this stored row. Later messages report false
            // because the flag is saved below.
            isFirstQueue = !dbQueue.isInQueue()
            //  第一次入队 记录时间戳
            if (!dbQueue.isInQueue()) {
                LogUtils.i("$tag onQueue isFirstQueue: $isFirstQueue")
                dbQueue.setInQueue(true)
                // Queue start time in seconds since the epoch.
                dbQueue.setQueueTime(System.currentTimeMillis() / 1000)
                getQueueDao().update(dbQueue)
            }
        }
        listener?.onQueue(isFirstQueue, onQueueBody)
    }

    private fun handleHandshake(json: JSONObject) {
        val body = json.getJSONObject("body")
        val code = body.getInt("code")
        // A non-zero code starts no heartbeat and sends no request.
        if (code == 0) {
            //  启动心跳
            startHeartbeat()

            //   发送请求空闲列表
            checkDispatchList()
        }
    }

    private fun handleNiceDispatch(body: JSONObject) {
        val queue = getCurrentQueue()
        if (queue != null) {
            when (queue.getIrdcType()) {
                // Cloud game lists go to the listener as they are; it may reply through
                // sendNiceDispatchServer.
                1 -> {
                    listener?.onDispatchList(body)
                }

                2 -> {
                    // Cloud PC replies with one entry, the stored server id and its ping rounded
                    // to an integer (23.6 becomes 24), under cmd "nice_dc_list" with cmd_id 9999.
                    val serverId = queue.getServerId()
                    val ping = queue.getPing()
                    val dcList = JsonArray()
                    val dcObj = JsonObject()
                    dcObj.addProperty("id", serverId)
                    dcObj.addProperty("ping", ping.roundToInt())
                    dcList.add(dcObj)
                    val niceDispatchServerJsonObject = JsonObject()
                    niceDispatchServerJsonObject.addProperty("cmd", "nice_dc_list")
                    niceDispatchServerJsonObject.addProperty("cmd_id", 9999)
                    val docListBody = JsonObject()
                    docListBody.add("dc_list", dcList)
                    niceDispatchServerJsonObject.add("body", docListBody)
                    val jsonStr = niceDispatchServerJsonObject.toString()
                    sendNiceDispatchServer(jsonStr)
                }
            }
        }
    }

    private fun handleDevSuccess(json: JSONObject) {
        // Fires before the stored row is checked, so it is sent even when no queue row exists and
        // nothing else happens.
        listener?.onQueueEvent(QueueEventConfig.GET_IDLE_SERVER_SUCCESS)
        val body = json.getJSONObject("body")
        val hostName = body.getString("hostname")
        val configId = body.getInt("config_id")
        val dcType = body.getInt("dc_type")
        val queue = getCurrentQueue()
        if (queue != null) {
            // The dequeue time in seconds is recorded only when a queue start was recorded.
            if (queue.isInQueue()) {
                //  出队时间戳
                queue.setDequeueTime(System.currentTimeMillis() / 1000)
            }
            //  服务器实例名称
            queue.setHostName(hostName)
            when (queue.getIrdcType()) {
                // Cloud PC sets only the platform type; the config id and addresses are not taken
                // from the message.
                2 -> {
                    //  平台类型
                    queue.setPlatformType(PlatformType.BUKA_CLOUD_PC)
                }
                1 -> {
                    //  平台类型
                    val type = when (dcType) {
                        //  腾讯云
                        1 -> {
                            PlatformType.TENCENT_CLOUD_GAME
                        }
                        //  easy
                        3 -> {
                            PlatformType.EASY_PLAYER_CLOUD_GAME
                        }
                        //  kao pu player
                        4 -> {
                            PlatformType.KAO_PU_PLAYER_CLOUD_GAME
                        }
                        //  未知
                        else -> {
                            PlatformType.BUKA_CLOUD_GAME
                        }
                    }
                    queue.setPlatformType(type)
                    //  服务器配置id
                    queue.setConfigId(configId)
                    //  信令地址
                    val irdcWSAddress = body.getString("ws_addr")
                    val irdcWSAddressBackup = body.getString("ws_bak_addr")
                    //  播放器地址
                    val webrtcAddress = body.getString("webrtc_addr")
                    val webrtcAddressBackup = body.getString("webrtc_bak_addr")
                    queue.setIrdcWSAddress(irdcWSAddress)
                    queue.setIrdcWSAddressBackup(irdcWSAddressBackup)
                    queue.setWebrtcAddress(webrtcAddress)
                    queue.setWebrtcAddressBackup(webrtcAddressBackup)
                }
            }
            val iceServerJson = IceServerConfig()
            // Required for both types; read after the row was changed in memory but before it is
            // saved.
            val coturn = body.getString("coturn")
            iceServerJson.coturn = coturn
            queue.setIceServer(iceServerJson)
            // Saved before the goodbye, so the caller's onReadyToConnect, fired after the server's
            // reply, can read the new host data.
            getQueueDao().update(queue)
            //  服务器出队 发送关闭信息
            sendLogoutMessage(
                "goodbye_after_connect_irdc"
            )
        }
    }
}
