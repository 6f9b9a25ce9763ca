/*
 * Parses a response directly into MouseAbsEventState, with no wrapping envelope.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.MouseAbsEventState
import rxhttp.wrapper.parse.SimpleParser

class MouseAbsEventStateParser : SimpleParser<MouseAbsEventState>() {
}
