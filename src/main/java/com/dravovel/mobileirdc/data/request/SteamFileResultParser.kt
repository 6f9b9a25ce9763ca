/*
 * Parses a response as BaseResult carrying SteamFileBean, with the type argument fixed by
 * subclassing SimpleParser.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.ui.activity.assistant.bean.SteamFileBean
import rxhttp.wrapper.parse.SimpleParser

class SteamFileResultParser : SimpleParser<BaseResult<SteamFileBean>>()
