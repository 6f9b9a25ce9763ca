/*
 * Parses a response into a String through rxhttp's SimpleParser, same target as StringParser.
 */
package com.dravovel.mobileirdc.data.request

import rxhttp.wrapper.parse.SimpleParser

class StringParserB : SimpleParser<String>()
