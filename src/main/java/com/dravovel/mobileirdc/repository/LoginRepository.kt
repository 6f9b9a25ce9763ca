/*
 * Handles the app's login flows (phone bind, SMS code check, QQ-style Tencent login and WeChat
 * profile fetch) and stores the session they produce. Each login method returns a cold Flow that
 * calls UserLoginClient, runs setLoginInfo on success and then emits the raw Resource, so
 * collectors see success only after local state is stored. setLoginInfo wipes the cache, database
 * and channel SDK state before storing the new token and user info, so only one account's data is
 * kept.
 */
package com.dravovel.mobileirdc.repository

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.dravovel.channel.sdk.ChannelSdk
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.common.DeviceInfoHolder
import com.dravovel.mobileirdc.dao.UserInfoDao
import com.dravovel.mobileirdc.data.model.bean.LoginData
import com.dravovel.mobileirdc.repository.client.UserLoginClient
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import wechat.WeChatUserInfoData

class LoginRepository(
    private val userClient: UserLoginClient,
    private val userInfoDao: UserInfoDao,
    private val channelSDK: ChannelSdk
) {
    companion object {
        /**
         * Built on first getInstance call from the app-wide database, client and SDK singletons.
         */
        private val instance: Lazy<LoginRepository> = lazy { createInstance() }
        fun getInstance(): LoginRepository = instance.value
        private fun createInstance(): LoginRepository {
            return LoginRepository(
                userClient = UserLoginClient.getInstance(),
                userInfoDao = AppDatabase.getInstance().userInfoDao(),
                channelSDK = ChannelSdk.getInstance()
            )
        }
    }
    private fun clearLoginState() {
        // Removes every table, not just user info, so any other locally stored data goes too.
        CacheDoubleStaticUtils.clear()
        AppDatabase.getInstance().clearAllTables()
        ChannelSdk.getInstance().reset()
    }
    private suspend fun setLoginInfo(loginData: LoginData) {
        withContext(Dispatchers.IO) {
            // Clearing comes first because the insert and cache put below would otherwise be wiped
            // by it.
            clearLoginState()
            val token = loginData.token
            Config.setToken(token)
            //神策登录
            SensorsDataAPI.sharedInstance().login(loginData.user_id)
            // Only Resource.Success stores user data; any other result is ignored, leaving the new
            // token set but no user info stored or cached.
            when (val userInfoResult = userClient.getUserInfoData()){
                is Resource.Success -> {
                    val userInfoData = userInfoResult.data!!
                    userInfoDao.insert(userInfoData)
                    CacheDoubleStaticUtils.put("user_info_data",userInfoData)
                    channelSDK.setChannel(userInfoData.channel)
                    channelSDK.notifyTokenUpdated(token)
                    // Only a firstLogin value of exactly 1 reports a registration to the channel
                    // SDK.
                    if (loginData.firstLogin == 1){
                        ChannelSdk.getInstance().onUserRegister(userInfoData.userId,token)
                    }
                }
                else->{}
            }
        }
    }
    suspend fun bindPhone(
        phone: String,
        smsCode: String,
        openId: String,
        unionid: String,
        loginType: Int,
        channel: Int,
        nonce:String
    ): Flow<Resource<LoginData>> {
        return flow {
            val loginResult = userClient.bindPhone(phone, smsCode, openId, unionid, loginType, channel,nonce)
            LogUtils.i("bindPhone: ${loginResult.javaClass.simpleName} thread: ${ThreadUtils.isMainThread()}")
            if (loginResult is Resource.Success){
                setLoginInfo(loginResult.data!!)
            }
            // Emitted after setLoginInfo returns, so a Success reaching the collector means the
            // session is already stored.
            emit(loginResult)
        }.flowOn(Dispatchers.IO)
    }
    suspend fun checkVerificationCode(phone: String, smsCode: String): Flow<Resource<LoginData>> {
        // Has no flowOn, so the network check runs on the collector's context; only setLoginInfo
        // moves itself to IO.
        return flow {
            val deviceId = DeviceInfoHolder.getDeviceId()
            val checkResult = userClient.checkVerificationCode(phone, smsCode, deviceId)
            if (checkResult is Resource.Success){
                setLoginInfo(checkResult.data!!)
            }
            emit(checkResult)
        }
    }
    suspend fun qqLogin(loginType: Int, channel: Int, openId: String, accessToken:String="", oauthId:String=""): Flow<Resource<LoginData>>{
        return flow {
            val loginResult = userClient.checkUserTencentLoginState(loginType, channel, openId, oauthId,accessToken)
            if (loginResult is Resource.Success){
                setLoginInfo(loginResult.data!!)
            }
            emit(loginResult)
        }.flowOn(Dispatchers.IO)
    }
    suspend fun wechatLogin(code: String,app_id:String,secret:String): Flow<Resource<WeChatUserInfoData>>{
        return flow {
            val accessTokenData = userClient.getWeChatAccessToken(app_id,secret,code)
            // If the token request fails, empty strings are passed on and the user info call's own
            // Resource is emitted.
            val accessToken = accessTokenData.data?.accessToken ?: ""
            val openId = accessTokenData.data?.openId ?: ""
            val userInfoData = userClient.getWeChatUserInfo(accessToken,openId)
            // Does not call setLoginInfo, so no session is stored here.
            emit(userInfoData)
        }.flowOn(Dispatchers.IO)
    }
}
