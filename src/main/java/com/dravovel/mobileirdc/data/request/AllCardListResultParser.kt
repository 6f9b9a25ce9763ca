/*
 * Fixes SimpleParser's target type to BaseResult of AllCardList, adding no parsing logic.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.AllCardList
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import rxhttp.wrapper.parse.SimpleParser

class AllCardListResultParser : SimpleParser<BaseResult<AllCardList>>() {
}
