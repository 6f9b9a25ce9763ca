package com.dravovel.mobileirdc.ui.activity.wechat.bean

import androidx.annotation.Keep

/** The WeChat user who authorised the app: the withdrawal goes to [openId]'s wallet; [name] and [headImg] are shown. */
@Keep
data class WeChatAuthResult(var openId: String = "", var name: String = "", var headImg: String = "")
