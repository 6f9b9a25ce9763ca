package com.dravovel.mobileirdc.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dravovel.mobileirdc.data.model.bean.db.DownloadInfo

/**
 * Room DAO for download_info: where AppDownloadManage put each game's downloaded file.
 */
@Dao
interface DownloadDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(downloadInfo: DownloadInfo)

    /** Null when the game has no download. */
    @Query("SELECT * FROM download_info WHERE game_id = :gameId")
    fun findByGameId(gameId: Int): DownloadInfo?
}
