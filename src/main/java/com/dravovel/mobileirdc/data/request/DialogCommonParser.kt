/*
 * Parses a response into a BaseResult wrapping a DialogCommonBean, through an rxhttp SimpleParser
 * subclass.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.DialogCommonBean

import rxhttp.wrapper.parse.SimpleParser

class DialogCommonParser : SimpleParser<BaseResult<DialogCommonBean>>()
