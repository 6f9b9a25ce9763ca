package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** Whether the user has an order of a first type: status 0 means none. */
@Keep
data class QueryOrderTypeBean(
    var status: Int = 0
)
