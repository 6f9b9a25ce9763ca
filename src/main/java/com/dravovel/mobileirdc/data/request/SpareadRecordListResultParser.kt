/*
 * Parses a response as BaseResultV2 carrying SpareadRecordListData, with the type argument fixed
 * by subclassing SimpleParser.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResultV2
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData
import rxhttp.wrapper.parse.SimpleParser

class SpareadRecordListResultParser : SimpleParser<BaseResultV2<SpareadRecordListData>>()
