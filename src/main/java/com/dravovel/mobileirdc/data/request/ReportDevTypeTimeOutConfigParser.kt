/*
 * Parses a response directly into a ReportDevTypeTimeOutConfig, with no BaseResult wrapper, using
 * rxhttp.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.ReportDevTypeTimeOutConfig

import rxhttp.wrapper.parse.SimpleParser

class ReportDevTypeTimeOutConfigParser : SimpleParser<ReportDevTypeTimeOutConfig>()
