/*
 * Room table row holding, per connect id and game id, a list of Modifier values with buy and
 * upload flags.
 */
package com.dravovel.mobileirdc.data.model.bean.db

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.dravovel.mobileirdc.ui.fragment.Modifier
import converter.Converters

/**
 * Converters turns the modifier list into a storable column value, and is_upload defaults to 0 in
 * the schema.
 */
@Keep
@Entity(tableName = "modifier_data_config")
@TypeConverters(Converters::class)
data class ModifierDataConfig(
    @ColumnInfo(name = "connect_id")
    val connectId: String,
    @ColumnInfo(name = "game_id")
    val gameId: Int,
    //是否已买成功
    @ColumnInfo(name = "is_buy")
    var isBuy: Int,
    //是否以上传
    @ColumnInfo(defaultValue = "0",name = "is_upload")
    var isUpload: Int,
    @ColumnInfo(name = "modifier")
    var modifier: List<Modifier>,
) {
    /**
     * This sits outside the constructor, so equals, hashCode and copy ignore it; left at 0, Room
     * assigns a new id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id = 0
}
