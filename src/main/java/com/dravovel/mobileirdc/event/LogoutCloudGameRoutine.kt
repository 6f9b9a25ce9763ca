/*
 * Looks up the cached user and asks the server for a pending cloud-game reconnect state; if there
 * is none, nothing happens. Otherwise it resolves the first host of that room, stores its session
 * string and usage time in logoutResult, and logs the user out remotely. The caller's reference
 * receives the reconnect state only when that logout succeeds.
 */
package com.dravovel.mobileirdc.event

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.data.common.CacheKeys
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.model.bean.MobileirdcLogoutResult
import com.dravovel.mobileirdc.data.model.bean.v2.CloudGameReconnectState
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import kotlin.jvm.internal.Ref

/**
 * 用户退出云游戏
 *  */
internal suspend fun logoutCloudGameRoutine(
    logoutResult: MobileirdcLogoutResult,
    cloudReconnectInfo: Ref.ObjectRef<CloudGameReconnectState?>
) {
    val userInfo: UserInfoData = CacheDoubleStaticUtils.getParcelable("user_info_data", CacheKeys.userInfoCreator, null)
    HttpRequestManger.getInstance().getCloudGameReconnectState(userInfo.userId).data
        ?.let { cloudReconnect ->
            val machine = HttpRequestManger.getInstance().getMachineList(cloudReconnect.roomId)
            val reconnectRoom = machine.data.first()
            val reconnectHost = reconnectRoom.roomList.first()
            // Keeps only the part before the first colon, so "host:9000" becomes "host".
            val reconnectAddress = reconnectHost.wsAddress.split(":").first()
            // Session failures are only printed, so the remote logout below still runs and the
            // earlier sessionStr and timeValue stay as they were.
            try {
                val sessionResponse =
                    HttpRequestManger.getInstance().getSessionStr(
                        reconnectAddress,
                        cloudReconnect.userId,
                        isGpu = true
                    )
                logoutResult.sessionStr = sessionResponse.message
                logoutResult.timeValue =
                    HttpRequestManger.getInstance().getUseDetail(sessionResponse.message).data?.timeValue ?: 0L
            } catch (e: Exception) {
                e.printStackTrace()
            }

            HttpRequestManger.getInstance()
                .logoutRemote(reconnectAddress, cloudReconnect.userId, isGpu = true).let {
                    logoutResult.code = it.code
                    // Code 1 counts as success, and only then is the reconnect state handed back
                    // through the reference.
                    if (it.code == 1) cloudReconnectInfo.element = cloudReconnect
                }
        }

}
