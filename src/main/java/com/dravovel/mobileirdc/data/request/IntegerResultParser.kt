/*
 * Parses a response body into BaseResult carrying an Int value.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import rxhttp.wrapper.parse.SimpleParser

class IntegerResultParser : SimpleParser<BaseResult<Int>>()
