/*
 * Parses a response body into BaseResult of PayEntranceAppBean through SimpleParser's type-driven
 * conversion.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import rxhttp.wrapper.parse.SimpleParser

class PayEntranceAppParser : SimpleParser<BaseResult<PayEntranceAppBean>>()
