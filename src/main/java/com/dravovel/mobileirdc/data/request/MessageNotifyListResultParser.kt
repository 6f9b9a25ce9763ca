/*
 * Parses a response as BaseResult carrying a List of MessageNotifyBean, with the nested type
 * argument fixed by subclassing SimpleParser.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.MessageNotifyBean
import rxhttp.wrapper.parse.SimpleParser

class MessageNotifyListResultParser : SimpleParser<BaseResult<List<MessageNotifyBean>>>()
