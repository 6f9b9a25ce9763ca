/*
 * Room access to CURRENTLY_KEYBOARD_MODE, keyed by an integer game_id: one game's keyboard mode
 * can be inserted or replaced, updated, looked up or deleted, or the whole table cleared.
 */
package com.dravovel.mobileirdc.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dravovel.mobileirdc.data.model.bean.db.CurrentlyKeyboardModeData

@Dao
interface CurrentlyKeyboardModeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCurrentlyKeyboardMode(data: CurrentlyKeyboardModeData):Long

    @Update
    fun updateCurrentlyKeyboardMode(data: CurrentlyKeyboardModeData)

    /**
     * Returns null if no row matches; if several rows share a game_id, Room returns the first.
     */
    @Query("SELECT * FROM CURRENTLY_KEYBOARD_MODE WHERE game_id= :gameId ")
    fun getCurrentlyKeyboardModeByGameId(gameId:Int):CurrentlyKeyboardModeData?

    @Query("DELETE  FROM CURRENTLY_KEYBOARD_MODE WHERE game_id= :gameId")
    fun deleteKeyBoardByGameId(gameId:Int)

    @Query("DELETE  FROM CURRENTLY_KEYBOARD_MODE")
    fun delete()
}
