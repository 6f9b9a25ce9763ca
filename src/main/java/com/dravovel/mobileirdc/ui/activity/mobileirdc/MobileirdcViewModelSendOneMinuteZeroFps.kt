/*
 * Builds a key-value payload for a one-minute zero-frame report and sends it through
 * HttpRequestManger.sendLogInfo with tag "one_minute_zero_fps" and event 0, inside a
 * viewModelScope coroutine, so the caller returns at once.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import kotlinx.coroutines.launch

/**
 * 上报1分钟0帧
 */
fun MobileirdcViewModel.sendOneMinuteZeroFpsRequest(localSettingFps: Int, oneMinuteZeroFps: Int, highFpsCatonCount: Int, lowFpsCatonCount: Int) {
    viewModelScope.launch {
        val map = hashMapOf<String, Any>()
        map["localSettingFps"] = localSettingFps
        map["oneMinuteZeroFps"] = oneMinuteZeroFps
        // The same argument fills both zero-fps keys, so the two values always match.
        map["oneMinuteZeroFpsCount"] = oneMinuteZeroFps
        map["room_hostname"] = CacheDoubleStaticUtils.getString("reconnect_hostname", "")
        // The server keys are added only if a current connection config exists and its serverName
        // is non-empty; otherwise both keys are left out.
        AppDatabase.getDatabase().currentConnectConfigDao().getCurrentConnectConfig()?.apply {
            if (serverName.isNotEmpty()) {
                map["serverName"] = serverName
                map["serverId"] = serverId
            }
        }
        map["highFpsCatonCount"] = highFpsCatonCount
        map["lowFpsCatonCount"] = lowFpsCatonCount
        HttpRequestManger.getInstance().sendLogInfo("one_minute_zero_fps", 0, map)
    }
}
