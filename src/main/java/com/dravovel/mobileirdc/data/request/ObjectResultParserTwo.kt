/*
 * Parses a response as BaseResult whose payload stays an untyped Any.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import rxhttp.wrapper.parse.SimpleParser

class ObjectResultParserTwo : SimpleParser<BaseResult<Any>>() {
}
