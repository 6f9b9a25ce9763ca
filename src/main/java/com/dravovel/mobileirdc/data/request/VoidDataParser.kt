/*
 * Binds SimpleParser to BaseResult<Any>, so the payload converts with no specific type.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import rxhttp.wrapper.parse.SimpleParser

class VoidDataParser : SimpleParser<BaseResult<Any>>()
