/*
 * Binds SimpleParser to BaseResultV2 wrapping CloudGameReconnectState, the V2 envelope rather than
 * BaseResult.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResultV2
import com.dravovel.mobileirdc.data.model.bean.v2.CloudGameReconnectState
import rxhttp.wrapper.parse.SimpleParser

class CloudGameReconnectResultParser : SimpleParser<BaseResultV2<CloudGameReconnectState>>() {
}
