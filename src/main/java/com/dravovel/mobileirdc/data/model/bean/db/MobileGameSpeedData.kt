package com.dravovel.mobileirdc.data.model.bean.db

import androidx.annotation.Keep
import androidx.room.Entity

/**
 * The speed-up server chosen for a phone game. A row of mobile_game_speed_data, as its DAO reads and writes it.
 */
@Keep
@Entity(tableName = "mobile_game_speed_data")
data class MobileGameSpeedData(
    var speedGameId: Int = 0,
    var state: Int = 0,
    var speedGamePackageName: String = "",
    var speedGameServerName: String = "",
    var speedGameServerAlias: String = "",
    var speedGameServerId: Int = 0,
    var speedGameServerType: Int = 0
)
