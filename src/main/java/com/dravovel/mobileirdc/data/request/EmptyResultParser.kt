/*
 * Parses into BaseResult with an Any payload, leaving the data untyped.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import rxhttp.wrapper.parse.SimpleParser

class EmptyResultParser : SimpleParser<BaseResult<Any>>() {
}
