/*
 * Parses a response body directly into a String, without any BaseResult wrapper.
 */
package com.dravovel.mobileirdc.data.request

import rxhttp.wrapper.parse.SimpleParser

class StringParserB2 : SimpleParser<String>()
