/*
 * Subclasses SimpleParser with the type argument fixed to BaseResultV2<SpareadGame>, so that
 * nested type survives erasure.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResultV2
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import rxhttp.wrapper.parse.SimpleParser

class BaseResultV2SpareadGameParser : SimpleParser<BaseResultV2<SpareadGame>>()
