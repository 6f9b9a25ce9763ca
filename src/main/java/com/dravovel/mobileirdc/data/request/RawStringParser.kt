package com.dravovel.mobileirdc.data.request

import rxhttp.wrapper.parse.SimpleParser

/**
 * 解析成 [String]
 */
class RawStringParser : SimpleParser<String>()
