/*
 * Parses a response into the BaseResultV2 wrapper holding a GameBooKingStatusList, through an
 * rxhttp SimpleParser subclass.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResultV2
import com.dravovel.mobileirdc.data.model.bean.GameBooKingStatusList

import rxhttp.wrapper.parse.SimpleParser

class GameBookingStatusListParser: SimpleParser<BaseResultV2<GameBooKingStatusList>>()
