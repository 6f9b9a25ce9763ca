/*
 * Parses a response body directly into UiActivityItemF, with no result wrapper.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.ui.activity.model.bean.UiActivityItemF
import rxhttp.wrapper.parse.SimpleParser

class UiActivityItemFParser : SimpleParser<UiActivityItemF>()
