/*
 * Parses a response body into BaseResult whose payload is a String value.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import rxhttp.wrapper.parse.SimpleParser

class StringResultParserD : SimpleParser<BaseResult<String>>()
