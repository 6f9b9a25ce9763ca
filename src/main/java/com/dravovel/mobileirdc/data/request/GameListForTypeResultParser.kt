/*
 * Parses a response into a BaseResultV2 wrapping a GameListForType, through an rxhttp SimpleParser
 * subclass.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResultV2
import com.dravovel.mobileirdc.data.model.bean.GameListForType

import rxhttp.wrapper.parse.SimpleParser

class GameListForTypeResultParser: SimpleParser<BaseResultV2<GameListForType>>()
