/*
 * Parses a response body into BaseResultV2 of GameBooKingStatusList; the concrete type argument
 * tells SimpleParser what to build.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResultV2
import com.dravovel.mobileirdc.data.model.bean.GameBooKingStatusList
import rxhttp.wrapper.parse.SimpleParser

class GameBookingStatusListParser2 :
    SimpleParser<BaseResultV2<GameBooKingStatusList>>()
