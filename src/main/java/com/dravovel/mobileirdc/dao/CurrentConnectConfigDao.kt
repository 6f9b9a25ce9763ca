/*
 * Room access to the current_connect_config table, where reads and deletes only touch the row with
 * id 0, so the table acts as one stored config.
 */
package com.dravovel.mobileirdc.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dravovel.mobileirdc.data.model.bean.db.CurrentConnectConfig

@Dao
interface CurrentConnectConfigDao {

    /**
     * Returns null when no row with id 0 exists yet.
     */
    @Query("select * from current_connect_config where id = 0")
    fun getCurrentConnectConfig() : CurrentConnectConfig?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(currentConnectConfig: CurrentConnectConfig)

    @Update
    fun update(currentConnectConfig: CurrentConnectConfig)

    /**
     * This is a suspend function, so it must be called from a coroutine, unlike the other methods
     * here.
     */
    @Query("delete from current_connect_config where id = 0")
    suspend fun delete()
}
