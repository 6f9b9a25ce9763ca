/*
 * Reports a mouse icon string as log tag "mobile_irdc_mouse_icon" with event 0. When a current
 * connection config exists, the report also carries its cloud-game flag and game id.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import androidx.lifecycle.viewModelScope
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import kotlinx.coroutines.launch

/**
 * 鼠标图标上报
 */
fun MobileirdcViewModel.uploadMouseBase64Request(mouseIcon: String) {
    viewModelScope.launch {
        val map = hashMapOf<String, Any>()
        map["mouseIcon"] = mouseIcon
        // With no current config, only mouseIcon is sent.
        AppDatabase.getDatabase().currentConnectConfigDao().getCurrentConnectConfig()
            ?.apply {
                map["isCloudGame"] = isCloudGame
                map["gameId"] = cloudGameId
            }
        HttpRequestManger.getInstance().sendLogInfo("mobile_irdc_mouse_icon", 0, map)
    }

}
