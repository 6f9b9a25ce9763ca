/*
 * Parses a response into a BaseResult wrapping a list of GameListData items, using rxhttp.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.GameListData

import rxhttp.wrapper.parse.SimpleParser

class GameListListParser : SimpleParser<BaseResult<List<GameListData>>>()
