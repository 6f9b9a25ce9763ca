/*
 * Subclasses SimpleParser, fixing its runtime-readable type argument as BaseResult<Any>.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import rxhttp.wrapper.parse.SimpleParser

class BaseResultObjectAltParser : SimpleParser<BaseResult<Any>>()
