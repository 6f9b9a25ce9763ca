/*
 * Parses a response as BaseResult with an Any payload; it is visible only within this module.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import rxhttp.wrapper.parse.SimpleParser

internal class ObjectResultParserFour : SimpleParser<BaseResult<Any>>() {
}
