/*
 * Parses a response body into a Gson JsonObject through rxhttp's SimpleParser.
 */
package com.dravovel.mobileirdc.data.request

import com.google.gson.JsonObject

import rxhttp.wrapper.parse.SimpleParser

class JsonObjectParser : SimpleParser<JsonObject>()
