package com.dravovel.mobileirdc.data.model.bean.db

import androidx.annotation.Keep
import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 游戏福利状态
 */
@Keep
@Entity(tableName = "game_welfare_status")
class GameWelfareStatusData {

    @PrimaryKey(autoGenerate = true)
    @NonNull
    @ColumnInfo(name = "_id")
    var id:Long = 0

    @ColumnInfo(name = "game_id")
    var gameId: Int = 0

    @ColumnInfo(name = "show_day")
    var showDay: String = ""

    @ColumnInfo(name = "show_count")
    var showCount: Int = 0

    /**
     * Being nullable, null stays distinct from false.
     */
    @ColumnInfo(name = "welfare_status")
    var welfareStatus: Boolean? = null
}
