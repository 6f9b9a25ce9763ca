/*
 * Parses a response as a plain String with no BaseResult wrapper around it.
 */
package com.dravovel.mobileirdc.data.request

import rxhttp.wrapper.parse.SimpleParser

class StringParser4 : SimpleParser<String>()
