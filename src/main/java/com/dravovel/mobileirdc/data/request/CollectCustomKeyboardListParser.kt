/*
 * Subclasses SimpleParser with a concrete BaseResult of List<CollectCustomKeyboard>, keeping the
 * full generic type for response conversion.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.CollectCustomKeyboard
import rxhttp.wrapper.parse.SimpleParser

class CollectCustomKeyboardListParser : SimpleParser<BaseResult<List<CollectCustomKeyboard>>>()
