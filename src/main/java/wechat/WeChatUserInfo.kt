/*
 * Gson maps WeChat's openid and headimgurl fields onto camel-case properties; nickname keeps its
 * own name.
 */
package wechat

import com.google.gson.annotations.SerializedName

/** The WeChat user's public profile. */
data class WeChatUserInfo(
    @SerializedName("openid") val openId: String? = null,
    val nickname: String? = null,
    @SerializedName("headimgurl") val headImgUrl: String? = null
)

typealias WeChatUserInfoData = WeChatUserInfo
