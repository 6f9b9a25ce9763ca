package com.dravovel.mobileirdc.data.dao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.google.gson.Gson

/**
 * The cloud PC rooms last loaded (server_list, each as JSON by its id): the dispatch centre asks for
 * the idle devices of the chosen room with its Tencent cloud group and key.
 */
class ServerListDao(private val database: RoomDatabase) {

    private val db
        get() = database.openHelper.writableDatabase.also {
            it.execSQL("CREATE TABLE IF NOT EXISTS `server_list` (`id` INTEGER PRIMARY KEY NOT NULL, `server` TEXT NOT NULL)")
        }

    fun insert(servers: List<ServerListBean>) {
        servers.forEach {
            db.insert("server_list", SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply {
                put("id", it.id)
                put("server", Gson().toJson(it))
            })
        }
    }

    /** The room with [id], or null when none was loaded. */
    fun getServerById(id: Int): ServerListBean? {
        db.query("SELECT server FROM server_list WHERE id = ?", arrayOf(id)).use { c ->
            if (!c.moveToFirst()) return null
            return Gson().fromJson(c.getString(0), ServerListBean::class.java)
        }
    }
}
