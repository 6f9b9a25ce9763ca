/*
 * Parses a response body into BaseResult of SignData, the type named by this subclass.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.SignData
import rxhttp.wrapper.parse.SimpleParser

class SignDataParser : SimpleParser<BaseResult<SignData>>()
