package com.dravovel.mobileirdc.data.model.bean.db

import androidx.annotation.Keep
import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 游戏反馈弹窗的存储数据
 */
@Keep
@Entity(tableName = "game_feedback")
class GameFeedbackData {

    /**
     * Left at 0 on insert, so Room assigns the key.
     */
    @PrimaryKey(autoGenerate = true)
    @NonNull
    @ColumnInfo(name = "_id")
    var id:Long = 0

    @ColumnInfo(name = "game_id")
    var gameId: String? = null

}
