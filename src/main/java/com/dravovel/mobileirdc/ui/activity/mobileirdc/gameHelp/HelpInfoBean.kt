package com.dravovel.mobileirdc.ui.activity.mobileirdc.gameHelp

import androidx.annotation.Keep

/** One page of a game's operation tutorial: type 1 an image, any other type a video, at [url]. */
@Keep
data class HelpInfoBean(var type: Int = 0, var url: String = "")
