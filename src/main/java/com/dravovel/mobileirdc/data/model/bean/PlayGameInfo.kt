/*
 * Holds per-user play statistics parsed by Gson, each renamed field mapped from a snake_case key.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field is var, so a parsed object can be changed in place; buyGameMoney is kept as a
 * String, and archiveModCount reads arc_mod_num.
 */
@Keep
data class PlayGameInfo(
    var id: Int,
    @SerializedName(value = "user_id")
    var userId: String,
    @SerializedName(value = "buy_game_num")
    var buyGameNum: Int,
    @SerializedName(value = "buy_game_money")
    var buyGameMoney: String,
    @SerializedName(value = "play_game_time")
    var playGameTime: Int,
    @SerializedName(value = "create_time")
    var createTime: String,
    @SerializedName(value = "save_num")
    var saveNum: Int,
    @SerializedName(value = "play_num")
    var playNum: Int,
    @SerializedName(value = "arc_mod_num")
    var archiveModCount: Int,
)
