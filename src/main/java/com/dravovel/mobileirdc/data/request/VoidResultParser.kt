/*
 * Subclasses SimpleParser with BaseResult<Any>, leaving the wrapped payload's type open during
 * conversion.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import rxhttp.wrapper.parse.SimpleParser

class VoidResultParser : SimpleParser<BaseResult<Any>>()
