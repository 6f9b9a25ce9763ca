/*
 * Parses into BaseResult whose payload is a List of PaySetMealBean items.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.PaySetMealBean
import rxhttp.wrapper.parse.SimpleParser

class SetMealListResultParser : SimpleParser<BaseResult<List<PaySetMealBean>>>() {
}
