/*
 * Parses into BaseResult of String, matching the other String-result parsers.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import rxhttp.wrapper.parse.SimpleParser

class TokenResultParser : SimpleParser<BaseResult<String>>() {
}
