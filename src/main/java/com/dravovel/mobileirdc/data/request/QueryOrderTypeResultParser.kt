/*
 * Parses a response as BaseResult carrying QueryOrderTypeBean, with the type argument fixed by
 * subclassing SimpleParser.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.QueryOrderTypeBean
import rxhttp.wrapper.parse.SimpleParser

class QueryOrderTypeResultParser : SimpleParser<BaseResult<QueryOrderTypeBean>>()
