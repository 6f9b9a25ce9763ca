/*
 * Parses a response as BaseResultV2 whose payload stays an untyped Any.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResultV2
import rxhttp.wrapper.parse.SimpleParser

class ObjectResultV2ParserTwo : SimpleParser<BaseResultV2<Any>>()
