/*
 * Completes a fast login from a token. A nonzero response code publishes the failure and stops;
 * otherwise the local database, preferences, caches and channel SDK state are wiped before the new
 * token is stored and user info is fetched. Both paths post the response to loginResultLiveData
 * and call updateLoginState(-1).
 */
package com.dravovel.mobileirdc.event

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.channel.sdk.ChannelSdk
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.request.HttpRequestManger

internal suspend fun AppViewModel.oneClickLoginTask(loginToken: String) {
    val onClickData = HttpRequestManger.getInstance().loginFast(loginToken)
    if (onClickData.code != 0) {
        loginResultLiveData.value = onClickData
        App.instance.logViewModel.updateLoginState(-1)
        return
    }
    // Clearing happens only after a successful response, so a failed login leaves the previous
    // session's data in place.
    AppDatabase.getInstance().clearRoomDataBase()
    ChannelSdk.getInstance().reset()
    SPStaticUtils.clear()
    CacheDoubleStaticUtils.clear()
    CacheMemoryStaticUtils.clear()
    Config.setToken(onClickData.data.token)
    val baseResult: BaseResult<UserInfoData> = HttpRequestManger.getInstance().getUserInfoData()
    val userInfoData = baseResult.data
    // User info may be null; then the channel, token notice, database insert and cache write are
    // skipped, but the user id and registration steps still run.
    if (null != userInfoData) {
        // 设置渠道并通知统计sdk token更新
        val channelManager = ChannelSdk.getInstance()
        channelManager.channel = userInfoData.channel
        channelManager.notifyTokenUpdated(onClickData.data.token)
        AppDatabase.getInstance().userInfoDao().insert(userInfoData)
        CacheDoubleStaticUtils.put("user_info_data", userInfoData)
    }
    // 设置登录账号
    ChannelSdk.getInstance().setUserUniqueId(onClickData.data.user_id)
    // 首次注册
    if (onClickData.data.firstLogin == 1) {
        // With no user info, the user id passed here is null.
        ChannelSdk.getInstance()
            .onUserRegister(userInfoData?.userId, onClickData.data.token)
    }
    loginResultLiveData.value = onClickData
    App.instance.logViewModel.updateLoginState(-1)
}
