package com.dravovel.mobileirdc.ui.activity.login

import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun LoginViewModel.getWeChatUserInfo(accessToken: String, openId: String) {
    val weChatAccessTokenBean =
        HttpRequestManger.getInstance().getWeChatUserInfo(accessToken, openId)
    val nickname = weChatAccessTokenBean.nickname
    // A missing nickname becomes an empty string rather than null.
    val name = nickname ?: ""
    // 第一个参数使用默认值
    updateWeChatInfo(nickName = name)
}
