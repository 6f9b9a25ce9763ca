/*
 * Binds SimpleParser to BaseResult<DiscoveryGangUpBean>; the subclass keeps that nested type
 * argument for response conversion.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.DiscoveryGangUpBean
import rxhttp.wrapper.parse.SimpleParser

class DiscoveryGangUpParser3 : SimpleParser<BaseResult<DiscoveryGangUpBean>>()
