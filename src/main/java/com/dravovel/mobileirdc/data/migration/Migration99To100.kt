/*
 * Moves the Room database from schema 99 to 100. It adds a nullable game_logo column to
 * assistant_account and rebuilds modifier_data_config with a new non-null is_upload column. The
 * rebuild creates a temp table, copies every row with is_upload set to 0, drops the old table and
 * renames the temp one. The steps must run in this order, because the copy needs both tables to
 * exist and the rename needs the old name to be free.
 */
package com.dravovel.mobileirdc.data.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * 数据库迁移99 to 100
 */
class Migration99To100 : Migration(99, 100) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // 添加 game_logo 字段到 assistant_account 表
        database.execSQL("ALTER TABLE assistant_account ADD COLUMN game_logo TEXT")
        // 创建新的临时表来存储更新后的数据
        database.execSQL(
            "CREATE TABLE temp_modifier_data_config (" +
                    "id INTEGER PRIMARY KEY, " +
                    "connect_id TEXT NOT NULL, " +
                    "game_id INTEGER NOT NULL, " +
                    "is_buy INTEGER NOT NULL, " +
                    "modifier TEXT NOT NULL, " +
                    "is_upload INTEGER NOT NULL" +
                    ")"
        )
        // 将旧表的数据复制到临时表中
        database.execSQL(
            "INSERT INTO temp_modifier_data_config (id, connect_id, game_id, is_buy, modifier, is_upload) " +
                    "SELECT id, connect_id, game_id, is_buy, modifier, 0 " +
                    "FROM modifier_data_config"
        )
        // 删除原来的表
        database.execSQL("DROP TABLE modifier_data_config")
        // 重命名临时表为原始表的名称
        database.execSQL("ALTER TABLE temp_modifier_data_config RENAME TO modifier_data_config")
    }
}
