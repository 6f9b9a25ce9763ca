package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** One entry of the welfare centre as the server lists it: its [type] (2 sign-in, 3 punch-in calendar, …) and [state] (1 shown). */
@Keep
data class WelfareMenu(var type: Int = 0, var state: Int = 0)
