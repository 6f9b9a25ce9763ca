/*
 * Parses a response into a BaseResult wrapping a RoomUserInfoBean, through an rxhttp SimpleParser
 * subclass.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.room.RoomUserInfoBean

import rxhttp.wrapper.parse.SimpleParser

class RoomUserInfoParser : SimpleParser<BaseResult<RoomUserInfoBean>>()
