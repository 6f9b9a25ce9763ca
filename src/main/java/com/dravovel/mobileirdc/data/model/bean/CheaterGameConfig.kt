package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Describes one game's purchase terms as parsed from JSON: available duration and use count, with
 * a price for each. It also carries a raw JSON config string that this class keeps as text. Being
 * Serializable lets it travel whole in a Bundle or Intent.
 */
@Keep
data class CheaterGameConfig(
    @SerializedName("available_duration")
    val availableDuration: Int,
    @SerializedName("available_times")
    val availableTimes: Int,
    @SerializedName("config_id")
    val configId: Int,
    @SerializedName("create_time")
    val createTime: String,
    @SerializedName("game_id")
    val gameId: Int,
    @SerializedName("json_config")
    val jsonConfig: String,
    @SerializedName("price_for_duration")
    val priceForDuration: Double,
    @SerializedName("price_for_times")
    val priceForTimes: Double,
    @SerializedName("status")
    val status: Int
) : Serializable
