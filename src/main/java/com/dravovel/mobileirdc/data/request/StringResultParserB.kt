/*
 * Parses a response into a BaseResult wrapping a String, same target as StringResultParser.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult

import rxhttp.wrapper.parse.SimpleParser

class StringResultParserB : SimpleParser<BaseResult<String>>()
