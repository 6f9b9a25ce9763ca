/*
 * Exchanges a WeChat authorization code, app id and secret key for an access token and open id,
 * then passes both to checkWeChatLogin.
 */
package com.dravovel.mobileirdc.ui.activity.login

import com.dravovel.mobileirdc.data.request.HttpRequestManger
import kotlinx.coroutines.CoroutineScope

fun getWeChatAccessTokenRequest(
    appId: String, secretKey: String, code: String, viewModel: LoginViewModel
): suspend CoroutineScope.() -> Unit = { viewModel.getWeChatAccessTokenTask(code, appId, secretKey) }

suspend fun LoginViewModel.getWeChatAccessTokenTask(code: String, appId: String, secretKey: String) {
    val weChatTokenBean =
        HttpRequestManger.getInstance().getWeChatAccessToken(appId, secretKey, code)
    // Each !! throws if its field is absent, so checkWeChatLogin runs only when both values are
    // present.
    val accessToken = weChatTokenBean.accessToken!!
    val openId = weChatTokenBean.openId!!
    checkWeChatLogin(accessToken, openId)
}
