/*
 * Logs a user in by phone number and SMS code together with WeChat and QQ open ids, then rebuilds
 * local session state for that user. bindPhoneRequest only wraps bindPhoneTask as a lambda for a
 * caller's coroutine launcher. The task posts the login result to loginLiveData once on each path:
 * at once on failure, or after all setup steps.
 */
package com.dravovel.mobileirdc.ui.activity.login

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.dravovel.channel.sdk.ChannelSdk
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.common.ChannelManager
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

fun bindPhoneRequest(
    data: String, phone: String, code: String, viewModel: LoginViewModel
): suspend CoroutineScope.() -> Unit = { viewModel.bindPhoneTask(data, phone, code) }

suspend fun LoginViewModel.bindPhoneTask(data: String, phone: String, code: String) {
    val channel = ChannelManager.getChannel()
    val jsonObject = JSONObject(data)
    // getString throws JSONException when a key is absent, so data must carry both open_id and
    // qid.
    val weChatOpenId = jsonObject.getString("open_id")
    val qqOpenId = jsonObject.getString("qid")
    val loginResult = HttpRequestManger.getInstance().loginPhone(phone, code, weChatOpenId, qqOpenId, 2, 2, channel)
    // A non-zero code ends here, before any cache, database or token is changed.
    if (loginResult.code != 0) {
        loginLiveData.value = loginResult
        return
    }
    val loginData = loginResult.data
    val token = loginData.token
    val userId = loginData.user_id
    ChannelSdk.getInstance().setUserUniqueId(userId)
    // Caches and the database are wiped before the token is stored and the fresh user info is
    // cached below, so the later put of user_info_data survives.
    CacheDoubleStaticUtils.clear()

    CacheMemoryStaticUtils.clear()

    AppDatabase.instance.clearRoomDataBase()

    ChannelSdk.getInstance().reset()

    Config.setToken(token)
//        登录关联神策事件唯一标识
    SensorsDataAPI.sharedInstance().login(userId)
//        保存用户信息
    val userInfo = HttpRequestManger.getInstance().getUserInfoData()
    (userInfo.data as UserInfoData?)?.let {
            ChannelSdk.getInstance().setChannel(it.channel)

            ChannelSdk.getInstance().notifyTokenUpdated(token)

        App.instance.logViewModel.updateLoginState(-3)

        AppDatabase.instance.userInfoDao().insert(it)

        CacheDoubleStaticUtils.put("user_info_data", it)
        }
    if (loginData.firstLogin == 1) {
            ChannelSdk.getInstance().onUserRegister(userId, token)
        }
    loginLiveData.value = loginResult

}
