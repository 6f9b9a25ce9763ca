/*
 * Exchanges a WeChat app id, secret and code for an access token and open id, then hands both to
 * MyWalletViewModel.
 */
package com.dravovel.mobileirdc.ui.activity.wallet.viewmodel

import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * @param appId 微信号
 * @param  secret 微信密钥
 * @param  code 微信code
 */
class GetWeChatAccessTokenTask( private  val appId:String,
                                private  val secret:String,
                                private  val code:String,
                                private val model:MyWalletViewModel) {

    suspend fun run() {
        val weChatAccessToken = HttpRequestManger.instance.getWeChatAccessToken(appId, secret, code)
        // Both fields are forced non-null, so a response missing either throws here instead of
        // reaching the view model.
        model.handleWeChatAccessToken(weChatAccessToken.openId!!, weChatAccessToken.accessToken!!)
    }
}
