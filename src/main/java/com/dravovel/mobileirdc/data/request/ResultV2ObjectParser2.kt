/*
 * Binds SimpleParser to a nullable BaseResultV2 whose payload is also nullable Any.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResultV2
import rxhttp.wrapper.parse.SimpleParser

class ResultV2ObjectParser2 : SimpleParser<BaseResultV2<Any?>?>()
