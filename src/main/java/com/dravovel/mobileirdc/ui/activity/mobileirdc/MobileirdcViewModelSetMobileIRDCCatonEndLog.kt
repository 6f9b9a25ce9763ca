/*
 * Sends a "mobile_irdc_caton_end" log with the caller's event code from a viewModelScope
 * coroutine. The log carries the starting and current fps and picture-quality settings, the caton
 * duration and the room hostname.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import kotlinx.coroutines.launch

fun MobileirdcViewModel.setMobileIRDCCatonEndLogRequest(
    startSettingPictureQuality: Int,
    startSettingFps: Int,
    currentUserSettingFps: Int,
    currentSettingPictureQuality: Int,
    catonTime: Long,
    event: Int
) {
    viewModelScope.launch {
        val map = hashMapOf<String, Any>()
        map["startSettingPictureQuality"] = startSettingPictureQuality
        map["startSettingFps"] = startSettingFps
        map["currentUserSettingFps"] = currentUserSettingFps
        map["currentSettingPictureQuality"] = currentSettingPictureQuality
        // Integer division truncates to whole thousands: for example, a catonTime of 2500 is
        // reported as 2, and any value under 1000 becomes 0.
        map["catonTime"] = catonTime / 1000
        map["room_hostname"] = CacheDoubleStaticUtils.getString("reconnect_hostname", "")
        HttpRequestManger.getInstance()
            .sendLogInfo("mobile_irdc_caton_end", event, map)
    }
}
