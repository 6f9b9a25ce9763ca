package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** The dispatch (queue) servers. */
@Keep
data class DispatchList(
    var list: List<DispatchData> = emptyList()
)
