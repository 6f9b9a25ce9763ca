/*
 * Subclasses SimpleParser, fixing its runtime-readable type argument as String.
 */
package com.dravovel.mobileirdc.data.request

import rxhttp.wrapper.parse.SimpleParser

class StringParser5 : SimpleParser<String>()
