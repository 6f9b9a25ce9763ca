/*
 * Parses a response body into BaseResultV2 of NewBookingRecommend, the type fixed by this
 * subclass.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResultV2
import com.dravovel.mobileirdc.data.model.bean.NewBookingRecommend
import rxhttp.wrapper.parse.SimpleParser

class NewBookingRecommendParser :
    SimpleParser<BaseResultV2<NewBookingRecommend>>()
