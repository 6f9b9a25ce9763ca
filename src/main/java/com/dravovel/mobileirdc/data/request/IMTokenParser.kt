/*
 * Subclasses SimpleParser with BaseResult<IMTokenBean> so responses convert into that wrapped
 * token bean.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.IMTokenBean
import rxhttp.wrapper.parse.SimpleParser

class IMTokenParser : SimpleParser<BaseResult<IMTokenBean>>()
