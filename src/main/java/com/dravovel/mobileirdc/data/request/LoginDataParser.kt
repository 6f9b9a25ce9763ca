/*
 * Parses a response into a BaseResult wrapping LoginData, through an rxhttp SimpleParser subclass.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.LoginData

import rxhttp.wrapper.parse.SimpleParser

class LoginDataParser : SimpleParser<BaseResult<LoginData>>()
