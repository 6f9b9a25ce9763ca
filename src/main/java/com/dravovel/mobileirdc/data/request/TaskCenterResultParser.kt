/*
 * Parses a response as BaseResult carrying TaskCenterData, with the type argument fixed by
 * subclassing SimpleParser.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.TaskCenterData
import rxhttp.wrapper.parse.SimpleParser

class TaskCenterResultParser: SimpleParser<BaseResult<TaskCenterData>>()
