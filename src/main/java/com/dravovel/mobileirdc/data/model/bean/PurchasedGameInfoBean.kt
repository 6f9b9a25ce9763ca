/*
 * Holds a purchased game's name, logo, id and stock info. stock_info has no SerializedName, so
 * Gson matches it by its property name.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.databinding.BaseObservable

import com.google.gson.annotations.SerializedName

class PurchasedGameInfoBean(
    // 库存信息
    val stock_info: String,

    // 游戏名称
    @SerializedName("game_name")
    val gameName: String,

    @SerializedName("game_logo")
    val gameLogo: String,

    // 游戏ID
    @SerializedName("game_id")
    val gameId: Int
) : BaseObservable()
