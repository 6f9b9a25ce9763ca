/*
 * Parses into BaseResult of String, the same target type as TextResultParser.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import rxhttp.wrapper.parse.SimpleParser

class MessageResultParser : SimpleParser<BaseResult<String>>() {
}
