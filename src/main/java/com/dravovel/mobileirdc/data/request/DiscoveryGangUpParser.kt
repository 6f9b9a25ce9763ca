/*
 * Parses a response into a BaseResult wrapping a DiscoveryGangUpBean, through an rxhttp
 * SimpleParser subclass.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.DiscoveryGangUpBean

import rxhttp.wrapper.parse.SimpleParser

class DiscoveryGangUpParser : SimpleParser<BaseResult<DiscoveryGangUpBean>>()
