/*
 * A SimpleParser whose type argument fixes the parsed result as BaseResult of QueueHistoryInfo; it
 * adds no code of its own.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.QueueHistoryInfo
import rxhttp.wrapper.parse.SimpleParser

class QueueHistoryInfoParser : SimpleParser<BaseResult<QueueHistoryInfo>>()
