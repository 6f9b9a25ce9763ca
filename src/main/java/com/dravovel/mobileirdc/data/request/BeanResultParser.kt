/*
 * Parses a response as BaseResult carrying TencentCloudSessionBean, with the type argument fixed
 * by subclassing SimpleParser.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.TencentCloudSessionBean
import rxhttp.wrapper.parse.SimpleParser

class BeanResultParser : SimpleParser<BaseResult<TencentCloudSessionBean>>()
