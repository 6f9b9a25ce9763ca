package com.dravovel.mobileirdc.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.dravovel.mobileirdc.data.model.bean.db.MobileGameSpeedData

/**
 * Room DAO for mobile_game_speed_data, where state 1 marks the game currently being sped up.
 */
@Dao
interface MobileGameSpeedDataDao {
    /**
     * REPLACE overwrites an existing row that has the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(advert: MobileGameSpeedData)

    /**
     * Null when no row has this id.
     */
    @Query("select * from mobile_game_speed_data WHERE speedGameId = :id limit 1")
    fun getMobileGameSpeedData(id: Int): MobileGameSpeedData?

    /**
     * Returns the number of rows changed; 0 means no row has that speedGameId.
     */
    @Query("UPDATE mobile_game_speed_data SET state = :state WHERE speedGameId = :gameId")
    fun setCurrentSpeedGameState(gameId: Int, state: Int): Int

    /**
     * Sets every row back to state 0, so call this before marking a new current game.
     */
    @Query("UPDATE mobile_game_speed_data SET state = 0")
    fun resetSpeedGame(): Int

    /**
     * Only the first row with state 1 is returned if several are set; null when none is.
     */
    @Query("select * from mobile_game_speed_data WHERE state = 1 limit 1")
    fun getCurrentSpeedGame(): MobileGameSpeedData?

    @Query("delete from mobile_game_speed_data")
    fun delete()

    /**
     * Deletes one game's row; the overload without arguments clears the table.
     */
    @Query("delete from mobile_game_speed_data where speedGameId = :id")
    fun delete(id: Int)
}
