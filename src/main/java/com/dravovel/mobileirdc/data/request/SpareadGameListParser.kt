/*
 * Uses the BaseResultV2 wrapper, binding SimpleParser to BaseResultV2 holding a List of
 * SpareadGame2.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResultV2
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame2
import rxhttp.wrapper.parse.SimpleParser

class SpareadGameListParser : SimpleParser<BaseResultV2<List<SpareadGame2>>>()
