/*
 * Fixes SimpleParser to BaseResult<String>, so the wrapped payload converts as a string.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import rxhttp.wrapper.parse.SimpleParser

class StringDataParser : SimpleParser<BaseResult<String>>()
