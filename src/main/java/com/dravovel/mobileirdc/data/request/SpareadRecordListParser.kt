/*
 * Parses a response body into BaseResultV2 holding a list of SpareadRecord, the type nested inside
 * SpareadRecordListData.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResultV2
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData
import rxhttp.wrapper.parse.SimpleParser

class SpareadRecordListParser :
    SimpleParser<BaseResultV2<List<SpareadRecordListData.SpareadRecord>>>()
