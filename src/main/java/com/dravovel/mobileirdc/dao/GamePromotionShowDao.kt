/*
 * Room access to GAME_PROMOTION_SHOW rows keyed by game_id: insert or replace, update, read one
 * row, and delete either one game's rows or the whole table.
 */
package com.dravovel.mobileirdc.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.dravovel.mobileirdc.data.model.bean.db.GamePromotionShowData

@Dao
interface GamePromotionShowDao {
    /**
     * REPLACE drops a conflicting row before inserting, and the returned Long is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGamePromotionShowData(data: GamePromotionShowData): Long

    @Update
    fun updateGamePromotionShowData(data: GamePromotionShowData)

    @Query("SELECT * FROM GAME_PROMOTION_SHOW  WHERE game_id= :gameId ")
    fun getGamePromotionShowByGameId(gameId: Int): GamePromotionShowData?

    @Query("DELETE  FROM GAME_PROMOTION_SHOW where game_id=:gameId")
    fun deleteGamePromotionShowData(gameId: Int)

    @Query("DELETE  FROM GAME_PROMOTION_SHOW")
    fun delete()
}
