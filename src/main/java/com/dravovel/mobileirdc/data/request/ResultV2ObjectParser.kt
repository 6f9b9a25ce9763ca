/*
 * Parses a response into a BaseResultV2 whose payload type is Any, using rxhttp.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResultV2

import rxhttp.wrapper.parse.SimpleParser

class ResultV2ObjectParser : SimpleParser<BaseResultV2<Any>>()
