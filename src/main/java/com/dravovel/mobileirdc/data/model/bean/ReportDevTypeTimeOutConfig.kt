package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** The remote config for reporting the device type: after how many seconds, whether on, and for which type. */
@Keep
data class ReportDevTypeTimeOutConfig(val timeOut: Int = 15, val open: Int = 1, val devType: Int = 0)
