/*
 * Parses into BaseResult carrying a String payload; no overrides declared.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import rxhttp.wrapper.parse.SimpleParser

class TextResultParser : SimpleParser<BaseResult<String>>() {

}
