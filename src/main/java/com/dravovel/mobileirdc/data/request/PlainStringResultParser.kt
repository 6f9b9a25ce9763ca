/*
 * Parses into BaseResult of String; its body declares no overrides.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import rxhttp.wrapper.parse.SimpleParser

class PlainStringResultParser : SimpleParser<BaseResult<String>>() {
}
