/*
 * Wraps the login-related suspend calls of HttpRequestManger: binding a phone, checking QQ/WeChat
 * login state, fetching user info, logging in with an SMS code, and the WeChat token and profile
 * lookups. Each method returns a Resource instead of throwing, so callers only branch on Success
 * or Failure. Every failure carries an error code. A BukayunParseException passes on the server's
 * own code and message, and any other throwable becomes code 999 with a fixed message. One shared
 * instance is built lazily over HttpRequestManger's singleton.
 */
package com.dravovel.mobileirdc.repository.client

import com.blankj.utilcode.util.LogUtils
import com.dravovel.mobileirdc.data.model.bean.LoginData
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.network.BukayunParseException
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.repository.Resource
import wechat.WeChatAccessToken
import wechat.WeChatUserInfo

class UserLoginClient constructor(
    private val httpRequestManger: HttpRequestManger
) {
    companion object {

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to getInstance still
         * create only one client.
         */
        private val instance: Lazy<UserLoginClient> = lazy { createClient() }

        fun getInstance(): UserLoginClient = instance.value

        private fun createClient(): UserLoginClient {
            return UserLoginClient(
                HttpRequestManger.getInstance()
            )
        }
    }

    /**
     * 绑定手机号
     */
    suspend fun bindPhone(
        phone: String,
        code: String,
        weChatOpenId: String,
        qqOpenId: String,
        kind: Int,
        type: Int,
        channel: String
    ): Resource<LoginData> {
        // The verification code is masked in the log while the other arguments are logged as
        // given.
        LogUtils.i(
            "phone:" + phone
                    + " code:***"
                    + " weChatOpenId:" + weChatOpenId
                    + " qqOpenId:" + qqOpenId
                    + " kind:" + kind
                    + " type:" + type
                    + " channel:" + channel
        )
        return try {
            Resource.Success(
                httpRequestManger.bindPhone(
                    phone,
                    code,
                    weChatOpenId,
                    qqOpenId,
                    kind,
                    type,
                    channel
                )
            )
        } catch (e: Throwable) {
            // A BukayunParseException keeps the server's code and message for the caller to show,
            // while any other error, such as a dropped connection, collapses to code 999.
            if (e is BukayunParseException) {
                Resource.Failure(
                    errorCode = e.errorCode,
                    errorMessage = e.errorMessage
                )
            } else {
                Resource.Failure(
                    errorCode = 999,
                    errorMessage = "网络错误, 登录失败",
                )
            }
        }
    }

    /**
     * 检查用户QQ/微信登录状态
     */
    suspend fun checkUserTencentLoginState(
        kind: Int, type: Int,
        channel: String,
        qqOpenId: String = "",
        weChatOpenId: String = ""
    ): Resource<LoginData> {
        // The open ids default to empty strings, so a caller can pass only the one for its own
        // platform.
        LogUtils.i(
            "kind:" + kind
                    + " type:" + type
                    + " channel:" + channel
                    + " qqOpenId:" + qqOpenId
                    + " weChatOpenId:" + weChatOpenId
        )
        return try {
            // The open ids are forwarded with weChatOpenId first, which is the reverse of this
            // method's parameter order, so any change must keep the order the manager expects.
            Resource.Success(
                httpRequestManger.checkUserTencentLoginState(
                    kind,
                    type,
                    channel,
                    weChatOpenId,
                    qqOpenId
                )
            )
        } catch (e: Throwable) {
            if (e is BukayunParseException) {
                Resource.Failure(
                    errorCode = e.errorCode,
                    errorMessage = e.errorMessage
                )
            } else {
                Resource.Failure(
                    errorCode = 999,
                    errorMessage = "网络错误, 登录失败",
                )
            }
        }
    }

    /**
     * 获取用户信息
     */
    suspend fun getUserInfoData(): Resource<UserInfoData> {
        // Both a thrown exception and a response with null data end up as null here, so the caller
        // cannot tell them apart.
        val data: UserInfoData?
        data = try {
            httpRequestManger.getUserInfoData().data
        } catch (e: Throwable) {
            null
        }
        // Because the server's code is not kept on this path, every failure of this method reports
        // 999.
        return if (data != null) {
            Resource.Success(
                data
            )
        } else {
            Resource.Failure(
                errorCode = 999,
                errorMessage = "网络错误, 登录失败",
            )
        }
    }
    /**
     * 校验验证码是否正确
     */
    suspend fun checkVerificationCode(
        phone: String, code: String,
        channel: String
    ): Resource<LoginData> {
        // The login request doubles as the code check: a returned LoginData means the code was
        // accepted. Unlike bindPhone, this method writes no log before the call.
        return try {
            Resource.Success(
                httpRequestManger.login(
                    phone,
                    code,
                    channel
                )
            )
        } catch (e: Throwable) {
            if (e is BukayunParseException) {
                Resource.Failure(
                    errorCode = e.errorCode,
                    errorMessage = e.errorMessage
                )
            } else {
                Resource.Failure(
                    errorCode = 999,
                    errorMessage = "网络错误, 登录失败",
                )
            }
        }
    }

    suspend fun getWeChatAccessToken(
        appId: String,
        secret: String,
        code: String
    ): Resource<WeChatAccessToken> {
        // Every failure in the WeChat token exchange becomes code 999 with a WeChat-specific
        // message, whatever the exception type.
        return try {
            val accessToken = httpRequestManger.getWeChatAccessToken(appId, secret, code)
            Resource.Success(
                data = accessToken
            )
        } catch (ex: Throwable) {
            Resource.Failure(
                errorCode = 999,
                errorMessage = "微信登录异常",
            )
        }
    }

    suspend fun getWeChatUserInfo(
        accessToken: String,
        openid: String
    ): Resource<WeChatUserInfo> {
        // The accessToken and openid are expected to come from a successful getWeChatAccessToken
        // result. Errors are flattened to 999 in the same way as in the token exchange.
        return try {
            val weChatUserInfo = httpRequestManger.getWeChatUserInfo(accessToken, openid)
            Resource.Success(
                data = weChatUserInfo
            )
        } catch (ex: Throwable) {
            Resource.Failure(
                errorCode = 999,
                errorMessage = "微信登录异常",
            )
        }
    }

}
