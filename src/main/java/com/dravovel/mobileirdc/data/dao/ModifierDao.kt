package com.dravovel.mobileirdc.data.dao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import com.dravovel.mobileirdc.data.model.bean.db.ModifierDataConfig
import converter.Converters

/**
 * The modifier settings of one connection (modifier_data_config): its switch list, whether it was
 * bought, and whether its first use was reported. The table lives in the app database; the list is
 * stored as JSON through Converters.
 */
class ModifierDao(private val database: RoomDatabase) {

    private val converters = Converters()

    private val db
        get() = database.openHelper.writableDatabase.also {
            it.execSQL(
                "CREATE TABLE IF NOT EXISTS `modifier_data_config` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`connect_id` TEXT NOT NULL, `game_id` INTEGER NOT NULL, `is_buy` INTEGER NOT NULL, " +
                    "`is_upload` INTEGER NOT NULL DEFAULT 0, `modifier` TEXT NOT NULL)"
            )
        }

    /** The settings saved for [connectId], or null before any. */
    fun findConfig(connectId: String): ModifierDataConfig? {
        db.query(
            "SELECT * FROM modifier_data_config WHERE connect_id = ? ORDER BY id DESC LIMIT 1",
            arrayOf(connectId)
        ).use { c ->
            if (!c.moveToFirst()) return null
            return ModifierDataConfig(
                c.getString(c.getColumnIndexOrThrow("connect_id")),
                c.getInt(c.getColumnIndexOrThrow("game_id")),
                c.getInt(c.getColumnIndexOrThrow("is_buy")),
                c.getInt(c.getColumnIndexOrThrow("is_upload")),
                converters.toModifierList(c.getString(c.getColumnIndexOrThrow("modifier")))
            ).apply { id = c.getInt(c.getColumnIndexOrThrow("id")) }
        }
    }

    fun insert(config: ModifierDataConfig) {
        config.id = db.insert("modifier_data_config", SQLiteDatabase.CONFLICT_REPLACE, values(config)).toInt()
    }

    /** Matches by id; nothing happens if no row has it. */
    fun update(config: ModifierDataConfig) {
        db.update("modifier_data_config", SQLiteDatabase.CONFLICT_REPLACE, values(config), "id = ?", arrayOf(config.id))
    }

    private fun values(config: ModifierDataConfig) = ContentValues().apply {
        put("connect_id", config.connectId)
        put("game_id", config.gameId)
        put("is_buy", config.isBuy)
        put("is_upload", config.isUpload)
        put("modifier", converters.fromModifierList(config.modifier))
    }
}
