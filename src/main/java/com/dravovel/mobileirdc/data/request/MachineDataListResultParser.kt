/*
 * Parses a response as BaseResult carrying a List of MachineDataBean, with the type argument fixed
 * by subclassing SimpleParser.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.MachineDataBean
import rxhttp.wrapper.parse.SimpleParser

class MachineDataListResultParser : SimpleParser<BaseResult<List<MachineDataBean>>>()
