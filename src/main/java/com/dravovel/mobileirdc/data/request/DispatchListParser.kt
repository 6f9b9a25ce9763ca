/*
 * Concrete SimpleParser subclass that converts each response it parses into
 * BaseResult<DispatchList>.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.DispatchList
import rxhttp.wrapper.parse.SimpleParser

class DispatchListParser : SimpleParser<BaseResult<DispatchList>>()
