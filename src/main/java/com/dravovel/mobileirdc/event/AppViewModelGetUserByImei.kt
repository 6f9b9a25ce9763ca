package com.dravovel.mobileirdc.event

import com.blankj.utilcode.util.v0
import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * 获取用户相关信息
 */
suspend fun AppViewModel.getUserByImei() {
    val response =
        HttpRequestManger.getInstance().getRegisteredUserByImei()
    // The registration flag is only written when the code is 0; counts are written whenever data
    // is present.
    if (response.code == 0) {
        if (response.data?.is_register == 1) {
            v0.b0("is_register", true)
        } else {
            v0.b0("is_register", false)
        }
    }
    response.data?.let {
        v0.L("current_total", it.curent_total)
    }
    response.data?.let {
        v0.L("total", it.total)
    }


}
