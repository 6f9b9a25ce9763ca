package com.dravovel.mobileirdc.app.manage

/**
 * Builds the messages the control screens send to the stream: gamepad state and the hang-up time.
 */
object AppManager {

    val Instance: AppManager get() = this

    /** 挂机时长 (ms) as HH:mm:ss */
    fun formatTime(timeMillis: Long): String {
        val seconds = timeMillis / 1000
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }

    /**
     * 手柄状态 in the stream's gamepad message (WebSocketMessages.buildGamePadControlMessage): code is
     * the pressed buttons' flags, value the triggers (left in the low byte, right in the next); the
     * sticks are in ±32766. The message names no device.
     */
    fun buildVirtualHandleData(
        deviceId: Int, code: Int, value: Int,
        leftX: Int, leftY: Int, rightX: Int, rightY: Int
    ): String = WebSocketMessages.buildGamePadControlMessage(
        code, value and 0xFF, value shr 8 and 0xFF, leftX, leftY, rightX, rightY
    )

    // queue: the dispatch centre's and the room server's messages (DisPatchCenterManage, ServerRoomManage)
    /** 入队: the dispatch handshake with the user, the kind of server queued for and this device */
    fun buildJoinMessage(token: String, userId: String, irdcType: Int, systemCode: String, account: String, deviceName: String): String =
        org.json.JSONObject(WebSocketMessages.buildHandshakeByDispatchMessage(token, userId, business = irdcType)).also {
            it.getJSONObject(WebSocketMessages.body).put("irdc_type", irdcType).put("system_code", systemCode)
                .put("account", account).put("device_name", deviceName)
        }.toString()

    fun buildGoodbyeMessage(): String = WebSocketMessages.buildGoodbyeMessage()
    fun buildHeartbeatMessage(): String = WebSocketMessages.buildHeartbeatMessage()
    /** 冻结排队: the queue place is kept (true) while the user pays */
    fun buildFlagMessage(flag: Boolean): String = WebSocketMessages.buildFrozenQueueStatusMessage(flag)
    fun buildCloudPcDcListMessage(serverRoomId: Int, tencentCloudGroup: String, tencentCloudKey: String): String =
        WebSocketMessages.buildCheckDcListByCloudPcMessage(dcId = serverRoomId, txGroupId = tencentCloudGroup, tvGameId = tencentCloudKey)
    fun buildCloudGameDcListMessage(avatarId: Int): String = WebSocketMessages.buildCheckDcListMessage(gameId = avatarId)

    private fun session() = com.dravovel.mobileirdc.app.base.AppDatabase.getInstance().dispatchQueueDao().getConnectConfig()

    /** The room server's handshake, for the session's cloud PC or game */
    fun getHandshakeMessage(): String = session().let {
        WebSocketMessages.buildHandshakeMessage(it?.getIrdcType() != 1, it?.getAvatarId() ?: 0)
    }

    fun getLoginMessage(isCloudPc: Boolean, clusterId: Int, deviceModelName: String, userId: String, cpuName: String): String =
        org.json.JSONObject(WebSocketMessages.buildLoginMessage()).also {
            it.getJSONObject(WebSocketMessages.body).put(WebSocketMessages.user_id, userId).put("is_cloud_pc", isCloudPc)
                .put("cluster_id", clusterId).put("device_name", deviceModelName).put("cpu", cpuName)
        }.toString()

    fun getLogoutMessage(): String = WebSocketMessages.buildLogoutMessage()
    fun getHeartbeatMessage(): String = WebSocketMessages.buildHeartbeatMessage()
    fun getRequestLastDevMessage(uid: Long): String = WebSocketMessages.buildRequestLastDevMessage(uid)
    fun getLastDevHostMessage(uid: Long, hostname: String): String = WebSocketMessages.buildRequestDevMessage(uid, hostname)
    fun getRequestDesktopMessage(uid: Long, newWebrtc: Boolean): String = WebSocketMessages.buildCreateDesktopMessage(uid, newWebrtc)

    /** The Tencent game's session, with the game account when the game logs in with one */
    fun getTencentGameLoginMessage(tencentGameId: String, gameId: String, session: String, account: String, password: String): String =
        org.json.JSONObject(WebSocketMessages.buildCreateSessionMessage(tencentGameId, gameId, session)).also {
            it.getJSONObject(WebSocketMessages.body).put(WebSocketMessages.username, account).put(WebSocketMessages.password, password)
        }.toString()

    /** An easy-player or KaoPu game's session */
    fun getCloudGameLoginMessage(): String =
        WebSocketMessages.buildCreateSessionMessage("", (session()?.getAvatarId() ?: 0).toString(), "")

    /** Asks for the KaoPu platform's token (get_third_party_token) */
    fun getKaoPuSessionErrorMessage(): String =
        org.json.JSONObject().put(WebSocketMessages.cmd, "get_third_party_token").toString()
}
