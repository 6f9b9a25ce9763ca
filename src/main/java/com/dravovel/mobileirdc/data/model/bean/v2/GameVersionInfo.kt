/*
 * Room entity and Gson model that pairs a game's info with a type and game id, with GameInfo's
 * fields stored in the same table row.
 */
package com.dravovel.mobileirdc.data.model.bean.v2

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import com.google.gson.annotations.SerializedName

@Keep
@Entity(
    tableName = "game_version_info",
    primaryKeys = ["type", "game_id","game_library_id"]
)
/**
 * Rows are unique per type, game id and library id, but data-class equals and copy ignore
 * gameLibraryId.
 */
data class GameVersionInfo(
    val type: Int,
    @SerializedName("game_info")
    @Embedded
    val gameInfo: GameInfo,
    @ColumnInfo(name = "game_id")
    @SerializedName("game_id")
    val gameId: Int
) {
    // Part of the primary key, set outside the constructor
    @ColumnInfo(name = "game_library_id")
    var gameLibraryId: Int = 0
}
