/*
 * Concrete SimpleParser subclass whose fixed type argument makes responses convert into
 * BaseResult<SignCountBean>.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean.SignCountBean
import rxhttp.wrapper.parse.SimpleParser

class SignCountParser : SimpleParser<BaseResult<SignCountBean>>()
