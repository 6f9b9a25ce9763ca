/*
 * Parses a response into BaseResult holding one GameEvaluateBean; the class body is empty.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.GameEvaluateBean
import rxhttp.wrapper.parse.SimpleParser

class GameEvaluateResultParser : SimpleParser<BaseResult<GameEvaluateBean>>() {
}
