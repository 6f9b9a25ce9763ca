/*
 * Holds one game entry read by Gson, where label and value match JSON keys by property name.
 */
package com.dravovel.mobileirdc.data.model.bean.v2

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class GameInfo(
    val label: String,
    val value: Int,
    @SerializedName("game_name")
    val gameName: String,
    @SerializedName("config_id")
    val configId: Int
)
