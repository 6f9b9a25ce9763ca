/*
 * Parses a response directly into an UpdateDataInfo, without a BaseResult wrapper, using rxhttp.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.UpdateDataInfo

import rxhttp.wrapper.parse.SimpleParser

class UpdateDataInfoParser : SimpleParser<UpdateDataInfo>()
