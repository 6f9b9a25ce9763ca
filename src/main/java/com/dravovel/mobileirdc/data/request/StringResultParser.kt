/*
 * Parses a response into a BaseResult wrapping a String, using rxhttp's SimpleParser.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult

import rxhttp.wrapper.parse.SimpleParser

class StringResultParser : SimpleParser<BaseResult<String>>()
