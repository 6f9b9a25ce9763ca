package com.dravovel.mobileirdc.ui.activity.mobileirdc.gameHelp

import androidx.annotation.Keep

/** One menu entry of the in-game help centre. */
@Keep
data class HelpMenuBean(var title: String = "")
