/*
 * Sends a "cloud_pc_video_first_frame" log holding the first-frame count, the current delay, the
 * cached reconnect hostname and the view model's cloud-game and hardware-codec flags. The bitrate
 * and fps come from stored settings first and are then replaced by the arguments.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.app.utils.CloudPcUtils
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import java.util.HashMap

/**
 * 上报首帧日志
 */
suspend fun sendOnFirstFrameLog(
    onFirstFrameCount: Int,
    googCurrentDelayMs: Long,
    model: MobileirdcViewModel,
    bitRate: Int,
    fps: Int
) {
    val info: HashMap<String, Any> = HashMap()
    info["onFirstFrameCount"] = onFirstFrameCount
    info["googCurrentDelayMs"] = googCurrentDelayMs
    info["remoteBitRate"] = SPStaticUtils.getInt("picture_quality", 10000)
    info["remoteFps"] = CloudPcUtils.getRemoteFps()
    val currentConnectConfig: String = CacheDoubleStaticUtils.getString("reconnect_hostname", "")
    info["room_hostname"] = currentConnectConfig
    info["is_cloud_game"] = model.currentIsCloudGameLiveData.value == true
    info["hWCodecEnable"] = model.isHwCodecEnable()
    // These two writes replace the values put under the same keys above. A bitRate of 8000 is sent
    // even if picture_quality holds 10000.
    info["remoteBitRate"] = bitRate
    info["remoteFps"] = fps
    HttpRequestManger.Companion.getInstance().sendLogInfo("cloud_pc_video_first_frame", 0, info)
}
