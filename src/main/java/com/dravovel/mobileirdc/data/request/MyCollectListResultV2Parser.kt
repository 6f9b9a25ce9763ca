/*
 * Parses a response as BaseResultV2, not BaseResult, carrying a List of MyCollectBean.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResultV2
import com.dravovel.mobileirdc.data.model.bean.MyCollectBean
import rxhttp.wrapper.parse.SimpleParser

class MyCollectListResultV2Parser : SimpleParser<BaseResultV2<List<MyCollectBean>>>()
