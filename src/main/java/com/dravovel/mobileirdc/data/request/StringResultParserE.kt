/*
 * Parses a response body into BaseResult holding a String as its payload.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import rxhttp.wrapper.parse.SimpleParser

class StringResultParserE : SimpleParser<BaseResult<String>>()
