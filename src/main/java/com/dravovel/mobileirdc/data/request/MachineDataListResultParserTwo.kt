/*
 * Parses a response as BaseResult carrying a List of MachineDataBean, the same target type as
 * MachineDataListResultParser.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.MachineDataBean
import rxhttp.wrapper.parse.SimpleParser

class MachineDataListResultParserTwo : SimpleParser<BaseResult<List<MachineDataBean>>>()
