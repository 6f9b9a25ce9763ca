/*
 * Subclasses SimpleParser with the type argument fixed to BaseResult<AllCardList>, so that full
 * generic type can be read at runtime.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.AllCardList
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import rxhttp.wrapper.parse.SimpleParser

class BaseResultAllCardListParser : SimpleParser<BaseResult<AllCardList>>()
