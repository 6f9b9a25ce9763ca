/*
 * Parses a response body directly into UiActivityItemA, with no result wrapper.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.ui.activity.model.bean.UiActivityItemA
import rxhttp.wrapper.parse.SimpleParser

class UiActivityItemAParser : SimpleParser<UiActivityItemA>()
