/*
 * Binds SimpleParser to BaseResult of SignResultBean, imported from the sign UI package.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean.SignResultBean
import rxhttp.wrapper.parse.SimpleParser

class SignResultParser : SimpleParser<BaseResult<SignResultBean>>() {

}
