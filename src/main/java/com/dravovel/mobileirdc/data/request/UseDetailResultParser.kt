/*
 * Parses into BaseResult holding a single UseDetailData; the class body is empty.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.UseDetailData
import rxhttp.wrapper.parse.SimpleParser

class UseDetailResultParser : SimpleParser<BaseResult<UseDetailData>>() {
}
