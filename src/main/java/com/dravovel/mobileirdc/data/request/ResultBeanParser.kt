/*
 * Subclasses SimpleParser, fixing its runtime-readable type argument as TopRankingInfoBean.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.TopRankingInfoBean
import rxhttp.wrapper.parse.SimpleParser

class ResultBeanParser : SimpleParser<TopRankingInfoBean>()
