/*
 * Parses a response into a BaseResult whose payload type is Any, using rxhttp.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult

import rxhttp.wrapper.parse.SimpleParser

class ObjectResultParser2 : SimpleParser<BaseResult<Any>>()
