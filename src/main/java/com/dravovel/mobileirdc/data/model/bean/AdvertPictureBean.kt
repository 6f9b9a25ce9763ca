package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep
import androidx.room.Entity

/**
 * An ad picture at a position of the app. A row of advert_data, as its DAO reads and writes it.
 */
@Keep
@Entity(tableName = "advert_data")
data class AdvertPictureBean(
    var id: Int = 0,
    var create_time: String = "",
    var name: String = "",
    var position: Int = 0,
    var linkUrl: String = "",
    var picUrl: String = "",
    var status: Int = 0
) {
    var idData: Int = 0
}
