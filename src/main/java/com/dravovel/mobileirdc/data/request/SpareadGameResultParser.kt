/*
 * Binds SimpleParser to BaseResultV2 wrapping SpareadGame; the class adds no logic.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResultV2
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import rxhttp.wrapper.parse.SimpleParser

class SpareadGameResultParser : SimpleParser<BaseResultV2<SpareadGame>>() {
}
