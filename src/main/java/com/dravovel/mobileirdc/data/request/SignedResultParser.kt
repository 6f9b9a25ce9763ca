/*
 * Parses a response as BaseResult carrying SignedBean, with the type argument fixed by subclassing
 * SimpleParser.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean.SignedBean
import rxhttp.wrapper.parse.SimpleParser

class SignedResultParser : SimpleParser<BaseResult<SignedBean>>()
