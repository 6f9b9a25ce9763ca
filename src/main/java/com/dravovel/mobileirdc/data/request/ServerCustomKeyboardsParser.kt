/*
 * Binds SimpleParser to ServerCustomKeyboard data where the result, the list and each element are
 * all declared nullable.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.ServerCustomKeyboard
import rxhttp.wrapper.parse.SimpleParser

class ServerCustomKeyboardsParser : SimpleParser<BaseResult<List<ServerCustomKeyboard?>?>?>()
