/*
 * Parses a response body into BaseResultV2 of GameOftenPlayListData, using the type argument fixed
 * by this subclass.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResultV2
import com.dravovel.mobileirdc.data.model.bean.GameOftenPlayListData
import rxhttp.wrapper.parse.SimpleParser

class GameOftenPlayListParser :
    SimpleParser<BaseResultV2<GameOftenPlayListData>>()
