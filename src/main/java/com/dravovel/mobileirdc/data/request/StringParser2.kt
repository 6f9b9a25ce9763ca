/*
 * Parses a response body straight into a String with no result wrapper.
 */
package com.dravovel.mobileirdc.data.request

import rxhttp.wrapper.parse.SimpleParser

class StringParser2 : SimpleParser<String>()
