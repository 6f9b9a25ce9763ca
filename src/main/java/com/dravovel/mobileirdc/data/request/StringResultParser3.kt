/*
 * Binds SimpleParser to BaseResult<String>, the same target type that StringDataParser declares.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import rxhttp.wrapper.parse.SimpleParser

class StringResultParser3 : SimpleParser<BaseResult<String>>()
