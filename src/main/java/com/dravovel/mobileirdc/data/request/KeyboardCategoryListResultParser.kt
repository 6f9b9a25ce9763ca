/*
 * Parses a response as BaseResult carrying a List of KeyboardCategoryBean, with the nested type
 * argument fixed by subclassing SimpleParser.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.KeyboardCategoryBean
import rxhttp.wrapper.parse.SimpleParser

class KeyboardCategoryListResultParser : SimpleParser<BaseResult<List<KeyboardCategoryBean>>>()
