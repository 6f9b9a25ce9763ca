/*
 * Parses a response body into BaseResult holding a list of PlayGameNumBean items.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.PlayGameNumBean
import rxhttp.wrapper.parse.SimpleParser

class PlayGameNumListParser : SimpleParser<BaseResult<List<PlayGameNumBean>>>()
