/*
 * Parses a response body into BaseResult of UserRechargeAmount through SimpleParser's type-driven
 * conversion.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.UserRechargeAmount
import rxhttp.wrapper.parse.SimpleParser

class UserRechargeAmountParser : SimpleParser<BaseResult<UserRechargeAmount>>()
