/*
 * Parses a response body into BaseResult with a payload typed as Any.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import rxhttp.wrapper.parse.SimpleParser

class ObjectResultParserB : SimpleParser<BaseResult<Any>>()
