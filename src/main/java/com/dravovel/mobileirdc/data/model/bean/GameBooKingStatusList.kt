package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** The signed-in user's booking state of each coming game (GameBookingStatusListParser). */
@Keep
data class GameBooKingStatusList(val list: List<GameBookingStatusBean>? = null)
