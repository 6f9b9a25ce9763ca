/*
 * Uses BaseHaiMaYunResult rather than BaseResult as the wrapper, binding SimpleParser to
 * BaseHaiMaYunResult<HaiMaYunQueueInfo> for conversion.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseHaiMaYunResult
import com.dravovel.mobileirdc.data.model.bean.HaiMaYunQueueInfo
import rxhttp.wrapper.parse.SimpleParser

class HaiMaYunQueueInfoParser : SimpleParser<BaseHaiMaYunResult<HaiMaYunQueueInfo>>()
