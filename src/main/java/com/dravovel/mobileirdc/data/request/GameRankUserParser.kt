/*
 * Parses a response body into BaseResult of GameRankUserData through SimpleParser's generic
 * conversion.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.GameRankUserData
import rxhttp.wrapper.parse.SimpleParser

class GameRankUserParser : SimpleParser<BaseResult<GameRankUserData>>()
