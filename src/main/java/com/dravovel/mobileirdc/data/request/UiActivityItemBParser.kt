/*
 * Parses a response body directly into UiActivityItemB, with no result wrapper.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.ui.activity.model.bean.UiActivityItemB
import rxhttp.wrapper.parse.SimpleParser

class UiActivityItemBParser : SimpleParser<UiActivityItemB>()
