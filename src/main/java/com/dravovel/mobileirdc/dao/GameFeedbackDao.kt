package com.dravovel.mobileirdc.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.dravovel.mobileirdc.data.model.bean.db.GameFeedbackData

/**
 * Room DAO for game_feedback: the games the user has already sent feedback on (FeedbackListDialog).
 */
@Dao
interface GameFeedbackDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: GameFeedbackData): Long
}
