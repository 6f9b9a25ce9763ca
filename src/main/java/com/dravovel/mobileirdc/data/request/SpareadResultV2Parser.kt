/*
 * Parses a response as BaseResultV2 carrying SpareadData, with the type argument fixed by
 * subclassing SimpleParser.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResultV2
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadData
import rxhttp.wrapper.parse.SimpleParser

class SpareadResultV2Parser : SimpleParser<BaseResultV2<SpareadData>>()
