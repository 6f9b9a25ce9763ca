/*
 * Room access to the ASSISTANT_ACCOUNT table: accounts are inserted or replaced, updated, listed
 * with the most recent use_time first, filtered by game, fetched or deleted by _id, or cleared.
 */
package com.dravovel.mobileirdc.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dravovel.mobileirdc.data.model.bean.db.AssistantAccountData

@Dao
interface AssistantAccountDao {

    /**
     * On a key clash, REPLACE deletes the old row and inserts this one; the returned Long is the
     * new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAssistantAccount(data: AssistantAccountData):Long

    @Update
    fun updateAssistantAccount(data: AssistantAccountData)

    @Query(" SELECT * FROM ASSISTANT_ACCOUNT ORDER BY use_time DESC")
    fun getAllAssistantAccount(): List<AssistantAccountData>

    @Query(" SELECT * FROM ASSISTANT_ACCOUNT ORDER BY use_time DESC")
    fun getAllAssistantAccountOrderByUserTime(): List<AssistantAccountData>

    @Query("SELECT * FROM ASSISTANT_ACCOUNT  WHERE game_id= :gameId ORDER BY use_time DESC")
    fun getAssistantAccountByGameId(gameId:String): List<AssistantAccountData>

    /**
     * Returns null when no row has this _id.
     */
    @Query("SELECT * FROM ASSISTANT_ACCOUNT  where _id=:id")
    fun getAssistantAccountById(id:Long):AssistantAccountData?

    @Query("DELETE  FROM ASSISTANT_ACCOUNT where _id=:id")
    fun deleteAssistantAccount(id:Long)

    @Query("DELETE  FROM ASSISTANT_ACCOUNT")
    fun delete()

}
