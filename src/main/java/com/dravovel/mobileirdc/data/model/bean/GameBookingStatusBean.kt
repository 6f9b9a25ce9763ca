package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A game the user booked, its booking status and counts. A row of booking_status_data, as its DAO reads and writes it.
 */
@Keep
@Entity(tableName = "booking_status_data")
data class GameBookingStatusBean(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var game_id: Int = 0,
    var game_name: String = "",
    var status: Int = 0,
    var actual_num: Int = 0,
    var virtual_num: Int = 0,
    var on_line_time: String = ""
)
