/*
 * Binds SimpleParser to BaseResult<SignManagerBean>, the same target type that
 * SignManagerDataParser declares.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.SignManagerBean
import rxhttp.wrapper.parse.SimpleParser

class SignManagerParser : SimpleParser<BaseResult<SignManagerBean>>()
