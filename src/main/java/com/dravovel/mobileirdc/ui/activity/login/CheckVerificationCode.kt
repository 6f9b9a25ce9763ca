/*
 * Logs in with a phone number and SMS code, then replaces the previous session's local state with
 * the new user's. checkVerificationCodeRequest wraps checkVerificationCodeTask as a lambda for a
 * caller's coroutine launcher. The task keeps the same order as bindPhoneTask: on a non-zero code
 * it posts and stops; otherwise it clears caches, the database and channel SDK state, stores the
 * token, fetches and saves user info, and reports a first login.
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

fun checkVerificationCodeRequest(
    phone: String, verificationCode: String, viewModel: LoginViewModel
): suspend CoroutineScope.() -> Unit = { viewModel.checkVerificationCodeTask(phone, verificationCode) }

suspend fun LoginViewModel.checkVerificationCodeTask(phone: String, verificationCode: String) {
    val channel = ChannelManager.getChannel()
    val loginData =
        HttpRequestManger.getInstance().loginByPhoneCode(phone, verificationCode, channel, 2)
    // On failure the raw response is posted and nothing local is touched.
    if (loginData.code != 0) {
            // 登陆错误

        loginLiveData.value = loginData
        return
    }

        ChannelSdk.getInstance().setUserUniqueId(loginData.data.user_id)
        CacheDoubleStaticUtils.clear()

        CacheMemoryStaticUtils.clear()

        AppDatabase.instance.clearRoomDataBase()

        ChannelSdk.getInstance().reset()

        Config.setToken(loginData.data.token)
        // 保存token
        SensorsDataAPI.sharedInstance().login(loginData.data.user_id)
        // 登录关联事件唯一标识

        // 保存userInfo到 本地
        val userInfoDataBean = HttpRequestManger.getInstance().getUserInfoData()
        (userInfoDataBean.data as UserInfoData?)?.let {
                // This block runs only when user info came back non-null, and the login result is
                // still posted at the end either way.
                ChannelSdk.getInstance().setChannel(it.channel)

                ChannelSdk.getInstance().notifyTokenUpdated(loginData.data.token)

            App.instance.logViewModel.updateLoginState(-3)

            AppDatabase.instance.userInfoDao().insert(it)

            CacheDoubleStaticUtils.put("user_info_data", it)
            }
    // On a first login, the register call takes its user id from the fetched user info, so that id
    // is null when the fetch returned no data.
    if (loginData.data.firstLogin == 1) {
            // 是新用户
            ChannelSdk.getInstance().onUserRegister(
                (userInfoDataBean.data as UserInfoData?)?.userId, loginData.data.token
            )
        }
    loginLiveData.value = loginData
}
