/*
 * Binds SimpleParser to BaseResult<InformationMultiBean>, keeping the nested type argument for
 * converting response bodies.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.InformationMultiBean
import rxhttp.wrapper.parse.SimpleParser

class InformationMultiParser : SimpleParser<BaseResult<InformationMultiBean>>()
