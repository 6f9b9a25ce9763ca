/*
 * Tells whether a user still has free time available and how many uses remain.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class UserCheaterGameStatus(
    @SerializedName("available_free_time")
    val availableFreeTime: Boolean,
    @SerializedName("available_num")
    val availableNum: Int
)
