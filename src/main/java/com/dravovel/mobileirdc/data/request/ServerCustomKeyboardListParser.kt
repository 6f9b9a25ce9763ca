/*
 * Fixes SimpleParser's type to BaseResult wrapping a non-null List of non-null
 * ServerCustomKeyboard for response conversion.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.ServerCustomKeyboard
import rxhttp.wrapper.parse.SimpleParser

class ServerCustomKeyboardListParser : SimpleParser<BaseResult<List<ServerCustomKeyboard>>>()
