package com.dravovel.mobileirdc.ui.activity.login

import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun LoginViewModel.getWeChatAccessToken(code: String, appId: String, secretKey: String) {
    val weChatTokenBean =
        HttpRequestManger.getInstance().getWeChatAccessToken(code, appId, secretKey)
    // Both fields are forced non-null, so a response missing either throws here.
    val accessToken = weChatTokenBean.openId!!
    val openId = weChatTokenBean.unionId!!
    checkWeChatLogin(accessToken, openId)
}
