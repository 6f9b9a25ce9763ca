package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** The server session that starts a Tencent cloud game for the client session sent. */
@Keep
data class TencentCloudSessionBean(
    var serverSession: String = ""
)
