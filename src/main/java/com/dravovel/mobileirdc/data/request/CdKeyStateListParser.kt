/*
 * Subclasses SimpleParser so responses convert to a List of NewCdKeyState.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.NewCdKeyState
import rxhttp.wrapper.parse.SimpleParser

class CdKeyStateListParser : SimpleParser<List<NewCdKeyState>>() {
}
