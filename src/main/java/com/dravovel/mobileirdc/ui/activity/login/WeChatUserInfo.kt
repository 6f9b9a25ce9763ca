/*
 * Fetches the WeChat profile for an access token and open id and passes its nickname to
 * updateWeChatInfo, with a null nickname sent as an empty string. getWeChatUserInfoRequest wraps
 * the task for a coroutine launcher.
 */
package com.dravovel.mobileirdc.ui.activity.login

import com.dravovel.mobileirdc.data.request.HttpRequestManger
import kotlinx.coroutines.CoroutineScope

fun getWeChatUserInfoRequest(
    accessToken: String, openId: String, viewModel: LoginViewModel
): suspend CoroutineScope.() -> Unit = { viewModel.getWeChatUserInfoTask(accessToken, openId) }

suspend fun LoginViewModel.getWeChatUserInfoTask(accessToken: String, openId: String) {
    val weChatAccessTokenBean =
        HttpRequestManger.getInstance().getWeChatUserInfo(accessToken, openId)
    val nickname = weChatAccessTokenBean.nickname
    val name = nickname ?: ""
    updateWeChatInfo(nickName = name)
}
