/*
 * Builds a reconnect-tips log entry and sends it through HttpRequestManger under "reconnect_tips".
 * It reads the current connect config and stored user info from AppDatabase, adds the caller's
 * queue stage, fps and packed state flags, and posts it with retryCount as the log type.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.StateArrayUtils
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendReconnectTips(
    logCode: Int,
    queueStage: Int,
    fps: Int,
    stateType: Int,
    retryCount: Int
) {
    val currentConnectData =
        AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
    val defaultRemote = currentConnectData?.isCloudGame ?: false
    val map = HashMap<String, Any>()
    if (defaultRemote) {
        map["isCloudGame"] = defaultRemote
        // A cloud-game config with no cloudGameId reports -1.
        map["gameId"] = currentConnectData?.cloudGameId ?: -1
    } else {
        map["isCloudGame"] = defaultRemote
    }
    map["logCode"] = logCode
    // A stage of 0 leaves userQueueStage out of the payload.
    if (queueStage != 0) {
        map["userQueueStage"] = queueStage
    }
    val dbUserInfoData: UserInfoData = AppDatabase.getInstance().userInfoDao().getUserInfo()
    map["userType"] = dbUserInfoData.userType
    // 3: has free time, 2: has VIP time, 1: neither
    if (dbUserInfoData.freeTime > 0L) {
        map["userIdentity"] = 3
    } else if (dbUserInfoData.vipTime > 0) {
        map["userIdentity"] = 2
    } else {
        map["userIdentity"] = 1
    }
    map["fps"] = fps
    // Indexes 0 to 2 are read below, so the array must hold at least three flags.
    val stateList: ArrayList<Boolean> = StateArrayUtils.toStateArray(stateType)
    map["cloudGameStartState"] = stateList[0]
    map["firstFrameRenderedSuccess"] = stateList[1]
    map["requestReportDevTypeState"] = stateList[2]
    HttpRequestManger.getInstance().sendLogInfo("reconnect_tips", retryCount, map)
}
