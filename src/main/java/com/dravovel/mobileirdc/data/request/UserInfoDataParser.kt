/*
 * Parses a response into a BaseResult wrapping UserInfoData, through an rxhttp SimpleParser
 * subclass.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.UserInfoData

import rxhttp.wrapper.parse.SimpleParser

class UserInfoDataParser : SimpleParser<BaseResult<UserInfoData>>()
