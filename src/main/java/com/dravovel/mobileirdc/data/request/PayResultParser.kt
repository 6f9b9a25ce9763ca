/*
 * Parses a response as BaseResult carrying PayDto, with the type fixed by subclassing
 * SimpleParser.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.PayDto
import rxhttp.wrapper.parse.SimpleParser

class PayResultParser : SimpleParser<BaseResult<PayDto>>()
