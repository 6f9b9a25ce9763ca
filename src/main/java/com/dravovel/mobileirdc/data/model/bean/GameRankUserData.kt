package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** A user's place in a game ranking (GameRankUserParser). */
@Keep
class GameRankUserData
