package com.dravovel.mobileirdc.data.model.bean.db

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 下载信息
 **/
@Keep
@Entity(tableName = "download_info")
class DownloadInfo (
    @ColumnInfo(name = "game_id")
    @PrimaryKey(autoGenerate = false)
    val gameId:Int,
    @ColumnInfo(name = "download_url")
    val downloadUrl:String,
    @ColumnInfo(name = "download_path")
    val downloadPath:String
)
