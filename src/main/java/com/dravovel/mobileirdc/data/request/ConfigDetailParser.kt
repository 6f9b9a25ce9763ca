/*
 * Concrete SimpleParser subclass whose fixed type argument makes responses convert into
 * BaseResult<ConfigDetailData>.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.ConfigDetailData
import rxhttp.wrapper.parse.SimpleParser

class ConfigDetailParser : SimpleParser<BaseResult<ConfigDetailData>>()
