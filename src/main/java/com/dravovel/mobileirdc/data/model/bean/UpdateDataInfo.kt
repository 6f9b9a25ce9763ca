package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** The newest app version the config host offers and where its APK is. */
@Keep
data class UpdateDataInfo(
    var versionCode: String = "0",
    var versionName: String = "",
    var apkUrl: String = "",
    var changeLog: String = ""
)
