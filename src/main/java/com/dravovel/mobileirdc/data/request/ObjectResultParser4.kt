/*
 * Subclasses SimpleParser with BaseResult<Any>, so the wrapped payload converts without a fixed
 * type.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import rxhttp.wrapper.parse.SimpleParser

class ObjectResultParser4 : SimpleParser<BaseResult<Any>>()
