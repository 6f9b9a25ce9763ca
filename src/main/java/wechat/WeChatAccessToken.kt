package wechat

import com.google.gson.annotations.SerializedName

/** WeChat's answer to exchanging a sign-in code for an access token. */
data class WeChatAccessToken(
    @SerializedName("access_token") val accessToken: String? = null,
    @SerializedName("openid") val openId: String? = null,
    @SerializedName("refresh_token") val refreshToken: String? = null,
    @SerializedName("expires_in") val expiresIn: Int = 0
)
