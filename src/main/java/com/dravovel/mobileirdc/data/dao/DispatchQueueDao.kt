package com.dravovel.mobileirdc.data.dao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import com.google.gson.Gson
import config.ConnectConfig

/**
 * The connection being queued and started (dispatch_queue): one row, the ConnectConfig as JSON,
 * which the dispatch centre's and the room server's managers read and store back.
 */
class DispatchQueueDao(private val database: RoomDatabase) {

    private val db
        get() = database.openHelper.writableDatabase.also {
            it.execSQL("CREATE TABLE IF NOT EXISTS `dispatch_queue` (`id` INTEGER PRIMARY KEY NOT NULL, `config` TEXT NOT NULL)")
        }

    /** The connection stored last, or null before any. */
    fun getConnectConfig(): ConnectConfig? {
        db.query("SELECT config FROM dispatch_queue WHERE id = 0").use { c ->
            if (!c.moveToFirst()) return null
            return Gson().fromJson(c.getString(0), ConnectConfig::class.java)
        }
    }

    /** Replaces the stored connection with [config]. */
    fun insert(config: ConnectConfig) {
        db.insert("dispatch_queue", SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply {
            put("id", 0)
            put("config", Gson().toJson(config))
        })
    }

    fun update(config: ConnectConfig) = insert(config)
}
