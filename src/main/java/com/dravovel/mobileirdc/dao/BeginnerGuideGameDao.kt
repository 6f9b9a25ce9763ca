package com.dravovel.mobileirdc.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dravovel.mobileirdc.data.model.bean.db.BeginnerGuideGameData

/**
 * The games of the beginners' guide list kept on the device.
 */
@Dao
interface BeginnerGuideGameDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(gameData: BeginnerGuideGameData)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<BeginnerGuideGameData>)

    @Query("SELECT * FROM beginner_guide_game")
    fun getAll(): List<BeginnerGuideGameData>

    @Query("SELECT * FROM beginner_guide_game  WHERE game_id= :gameId")
    fun getByGameId(gameId: Int): List<BeginnerGuideGameData>

    @Query("delete from beginner_guide_game")
    fun delete()
}
