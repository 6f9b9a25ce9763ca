/*
 * Room access to GAME_LOGIN_MODE with string game_id keys; rows can be inserted or replaced, read
 * and deleted, but there is no update method.
 */
package com.dravovel.mobileirdc.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dravovel.mobileirdc.data.model.bean.db.GameLoginModeData

@Dao
interface GameLoginModeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGameLoginMode(data:GameLoginModeData):Long

    /**
     * Returns null when the game has no saved login mode.
     */
    @Query("SELECT * FROM GAME_LOGIN_MODE  WHERE game_id= :gameId ")
    fun getGameLoginModeDataByGameId(gameId:String):GameLoginModeData?

    @Query("DELETE  FROM GAME_LOGIN_MODE where game_id=:gameId")
    fun deleteGameLoginMode(gameId:String)

    @Query("DELETE  FROM GAME_LOGIN_MODE")
    fun delete()

}
