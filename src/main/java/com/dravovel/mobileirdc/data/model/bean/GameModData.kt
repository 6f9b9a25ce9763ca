package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

/** A game mod on sale; checked marks the mods the user has turned on. */
@Keep
data class GameModData(
    val id: Int = 0,
    val name: String = "",
    @SerializedName("img_url")
    val imgUrl: String = "",
    @SerializedName("is_buy")
    var isBuy: Int = 0,
    @SerializedName("sell_num")
    val sellNum: Int = 0,
    @SerializedName("create_time")
    val createTime: String = "",
    var checked: Boolean = false,
) : BaseObservable()
