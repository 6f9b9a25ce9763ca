/*
 * Parses a response body into BaseResult carrying a String payload.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import rxhttp.wrapper.parse.SimpleParser

class StringResultParserB2 : SimpleParser<BaseResult<String>>()
