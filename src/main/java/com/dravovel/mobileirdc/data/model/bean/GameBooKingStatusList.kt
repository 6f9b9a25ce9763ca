package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** The booking states of games (GameBookingStatusListParser). */
@Keep
class GameBooKingStatusList
