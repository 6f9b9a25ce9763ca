/*
 * Fixes SimpleParser's type argument to WeChatAuthResult, so responses convert into that bean.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.ui.activity.wechat.bean.WeChatAuthResult
import rxhttp.wrapper.parse.SimpleParser

class ActivityResultParser2 : SimpleParser<WeChatAuthResult>()
