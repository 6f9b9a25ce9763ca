/*
 * Fixes SimpleParser's type to BaseResult holding a List of GameFeedBackBean for converting
 * responses.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.GameFeedBackBean
import rxhttp.wrapper.parse.SimpleParser

class GameFeedBackListParser : SimpleParser<BaseResult<List<GameFeedBackBean>>>()
