package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** An official archive package of a game; isBuy 0 means not bought. */
@Keep
data class ArchiveOfficialPackage(
    val id: Int = 0,
    val name: String = "",
    @SerializedName("is_buy")
    var isBuy: Int = 0,
    @SerializedName("create_time")
    val createTime: String = "",
)
