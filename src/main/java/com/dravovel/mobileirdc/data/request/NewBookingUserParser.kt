/*
 * Parses a response body into BaseResultV2 of NewBookingUserBean, fixed here as SimpleParser's
 * target type.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResultV2
import com.dravovel.mobileirdc.data.model.bean.NewBookingUserBean
import rxhttp.wrapper.parse.SimpleParser

class NewBookingUserParser :
    SimpleParser<BaseResultV2<NewBookingUserBean>>()
