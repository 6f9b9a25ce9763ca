/*
 * Parses into BaseResult whose payload is typed as Any.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import rxhttp.wrapper.parse.SimpleParser

class UnitResultParser : SimpleParser<BaseResult<Any>>() {

}
