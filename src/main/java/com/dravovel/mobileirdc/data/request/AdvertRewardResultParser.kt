/*
 * Parses a response as BaseResult carrying AdvertRewardBean, with the type argument fixed by
 * subclassing SimpleParser.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.v2.AdvertRewardBean
import rxhttp.wrapper.parse.SimpleParser

class AdvertRewardResultParser : SimpleParser<BaseResult<AdvertRewardBean>>()
