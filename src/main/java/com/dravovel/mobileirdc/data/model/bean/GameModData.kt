package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

/** A game mod in the archive centre; checked is the list's selection, not sent by the server. */
@Keep
data class GameModData(
    val id: Int = 0,
    val name: String = "",
    @SerializedName("img_url")
    val imgUrl: String = "",
    @SerializedName("sell_num")
    val sellNum: Int = 0,
    @SerializedName("is_buy")
    val isBuy: Int = 0,
    @SerializedName("create_time")
    val createTime: String = ""
) : BaseObservable() {
    var checked: Boolean = false
}
