/*
 * Links the id of a mod currently in use to its game's id.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class UsingModBean(
    val id : Int,
    @SerializedName("game_id")
    val gameId : Int
)
