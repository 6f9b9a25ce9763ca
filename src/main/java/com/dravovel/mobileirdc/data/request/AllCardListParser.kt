/*
 * Parses a response body into BaseResult of AllCardList; naming the concrete type in a subclass
 * lets SimpleParser read it at runtime.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.AllCardList
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import rxhttp.wrapper.parse.SimpleParser

class AllCardListParser : SimpleParser<BaseResult<AllCardList>>()
