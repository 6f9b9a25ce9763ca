/*
 * Binds SimpleParser to BaseResult of GameEvaluateBeanList; the single-item counterpart uses
 * GameEvaluateBean instead.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.GameEvaluateBeanList
import rxhttp.wrapper.parse.SimpleParser

class GameEvaluateListResultParser : SimpleParser<BaseResult<GameEvaluateBeanList>>() {
}
