/*
 * Fixes SimpleParser to BaseResult<LoginData> so parsed responses come back in that wrapped form.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.LoginData
import rxhttp.wrapper.parse.SimpleParser

class LoginDataParser3 : SimpleParser<BaseResult<LoginData>>()
