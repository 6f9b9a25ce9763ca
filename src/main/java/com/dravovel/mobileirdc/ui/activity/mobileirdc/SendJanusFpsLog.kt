/*
 * Builds a map of video frame-rate statistics for the cloud PC stream and sends it as a
 * "cloud_pc_video" log entry. The caller passes in the measured receive and render counters. The
 * function adds the stored picture quality (default 10000), the remote fps, the cached reconnect
 * hostname and flags read from the view model, then hands the map to sendLogInfo.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.app.utils.CloudPcUtils
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import java.util.HashMap
import kotlin.math.roundToInt

/**
 * 上报视频帧率日志
 */
suspend fun sendJanusFpsLog(
    elapsedTimeNs: Long,
    framesReceived: Int,
    framesDropped: Int,
    rendered: Int,
    renderFps: Float,
    averageRender: String,
    swapBufferTime: String,
    cloudPcRateKbs: Long,
    googCurrentDelayMs: Long,
    dataChannelState: String,
    model: MobileirdcViewModel
) {
    val info: HashMap<String, Any> = HashMap()
    info["elapsedTimeNs"] = elapsedTimeNs
    info["framesReceived"] = framesReceived
    info["framesDropped"] = framesDropped
    info["rendered"] = rendered
    // Rounds to the nearest Int, so 29.6 fps is logged as 30.
    info["renderFps"] = renderFps.roundToInt()
    info["averageRender"] = averageRender
    info["swapBufferTime"] = swapBufferTime
    info["cloudPcRateKbs"] = cloudPcRateKbs
    info["googCurrentDelayMs"] = googCurrentDelayMs
    info["remoteBitRate"] = SPStaticUtils.getInt("picture_quality", 10000)
    info["remoteFps"] = CloudPcUtils.getRemoteFps()
    info["dataChannelState"] = dataChannelState
    val currentConnectConfig: String = CacheDoubleStaticUtils.getString("reconnect_hostname", "")
    info["room_hostname"] = currentConnectConfig
    // A null LiveData value counts as false, so is_cloud_game stays false until the flag has been
    // posted.
    val isGamePlaying: Boolean = model.currentIsCloudGameLiveData.value == true
    info["is_cloud_game"] = isGamePlaying
    info["hWCodecEnable"] = model.isHwCodecEnable()
    // gameId is added only when a cloud game is playing and its detail has loaded; otherwise the
    // key is left out.
    if (isGamePlaying) {
        val currentGame: SpareadGame? = model.currentCloudGameDetailLiveData.value
        if (currentGame != null) {
            info["gameId"] = currentGame.id
        }
    }
    HttpRequestManger.Companion.getInstance().sendLogInfo("cloud_pc_video", 0, info)
}
