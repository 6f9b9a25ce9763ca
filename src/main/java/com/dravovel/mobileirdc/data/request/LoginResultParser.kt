package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.LoginData
import rxhttp.wrapper.parse.SimpleParser

/**
 * 描述　: 登陆请求结果解析器
 */
class LoginResultParser : SimpleParser<BaseResult<LoginData>>()
