/*
 * Sends a "mobile_irdc_caton_start" log with the current fps and picture-quality settings, tagged
 * with the caller's event code, from a viewModelScope coroutine.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import kotlinx.coroutines.launch

fun MobileirdcViewModel.setMobileIRDCCatonStartLogRequest(
    currentUserSettingFps: Int,
    currentSettingPictureQuality: Int,
    event: Int
) {
    viewModelScope.launch {
        val map = hashMapOf<String, Any>()
        map["currentUserSettingFps"] = currentUserSettingFps
        map["currentSettingPictureQuality"] = currentSettingPictureQuality
        // Falls back to an empty string when no reconnect_hostname value is cached, so this key is
        // always present in the map.
        map["room_hostname"] = CacheDoubleStaticUtils.getString("reconnect_hostname", "")
        HttpRequestManger.getInstance().sendLogInfo("mobile_irdc_caton_start", event, map)
    }
}
