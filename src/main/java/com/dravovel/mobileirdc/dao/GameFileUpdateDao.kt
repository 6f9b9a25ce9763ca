/*
 * Room access to GAME_FILE_UPDATE rows, looked up and deleted by integer game_id; insert replaces
 * on conflict, and update writes over an existing row matched by primary key.
 */
package com.dravovel.mobileirdc.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dravovel.mobileirdc.data.model.bean.db.GameFileUpdateData

@Dao
interface GameFileUpdateDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGameFileUpdateData(data: GameFileUpdateData):Long

    /**
     * Returns null when this game has no stored file-update record.
     */
    @Query("SELECT * FROM GAME_FILE_UPDATE  WHERE game_id= :gameId ")
    fun getGameFileUpdateByGameId(gameId:Int):GameFileUpdateData?

    @Update
    fun updateGameFileUpdateData(data: GameFileUpdateData)

    @Query("DELETE  FROM GAME_FILE_UPDATE where game_id=:gameId")
    fun deleteGameFileUpdateData(gameId:Int)

    /**
     * Empties the table for all games.
     */
    @Query("DELETE  FROM GAME_FILE_UPDATE")
    fun delete()
}
