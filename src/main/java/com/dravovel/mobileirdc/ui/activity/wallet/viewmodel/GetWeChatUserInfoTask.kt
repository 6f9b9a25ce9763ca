/*
 * Fetches WeChat user info with an access token and open id and posts the result to the view
 * model's userInfo LiveData.
 */
package com.dravovel.mobileirdc.ui.activity.wallet.viewmodel

import com.dravovel.mobileirdc.data.request.HttpRequestManger

class GetWeChatUserInfoTask(private val accessToken:String,
                            private  val openId:String,
                            private val model:MyWalletViewModel) {

    suspend fun run() {
        val weChatUserInfo = HttpRequestManger.instance.getWeChatUserInfo(accessToken, openId)
        model.userInfo.postValue(weChatUserInfo)
    }
}
