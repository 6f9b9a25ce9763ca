/*
 * Asks the server about this device's registration and caches the result in shared preferences.
 */
package com.dravovel.mobileirdc.event

import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * 获取用户相关信息
 */
suspend fun AppViewModel.getUserByImei() {
    val response =
        HttpRequestManger.getInstance().getRegisteredUserByImei()
    // The flag is written only when code is 0; then missing data, or an is_register other than 1,
    // stores false.
    if (response.code == 0) {
        if (response.data?.is_register == 1) {
            SPStaticUtils.put("is_register", true)
        } else {
            SPStaticUtils.put("is_register", false)
        }
    }
    response.data?.let {
        SPStaticUtils.put("current_total", it.curent_total)
    }
    response.data?.let {
        SPStaticUtils.put("total", it.total)
    }


}
