/*
 * Parses a response into a BaseResult wrapping NewSignData, through an rxhttp SimpleParser
 * subclass.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.NewSignData

import rxhttp.wrapper.parse.SimpleParser

class NewSignDataParser : SimpleParser<BaseResult<NewSignData>>()
