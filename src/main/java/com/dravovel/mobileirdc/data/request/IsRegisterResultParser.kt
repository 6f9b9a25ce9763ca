/*
 * Binds SimpleParser to BaseResult of IsRegisterBean, a type imported from the sign UI package.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean.IsRegisterBean
import rxhttp.wrapper.parse.SimpleParser

class IsRegisterResultParser : SimpleParser<BaseResult<IsRegisterBean>>() {

}
