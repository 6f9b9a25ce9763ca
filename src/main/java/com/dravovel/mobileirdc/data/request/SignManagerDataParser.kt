/*
 * Subclasses SimpleParser with BaseResult<SignManagerBean>, keeping that nested type argument
 * available for converting response bodies.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.SignManagerBean
import rxhttp.wrapper.parse.SimpleParser

class SignManagerDataParser : SimpleParser<BaseResult<SignManagerBean>>()
