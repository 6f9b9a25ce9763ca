/*
 * Room access to the booking_status_data table, keyed by game_id: reads return one game's row or
 * every row, inserts add or overwrite rows, and updates and deletes act on one game or on the
 * whole table.
 */
package com.dravovel.mobileirdc.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.dravovel.mobileirdc.data.model.bean.GameBookingStatusBean

@Dao
interface BookingStatusDao {

    /** The game's stored booking state; null when none is stored. */
    @Query("select * from booking_status_data where game_id = :gameId")
    fun findByGameId(gameId: Int): GameBookingStatusBean?

    @Query("select * from booking_status_data")
    fun getAllBookingStatus(): List<GameBookingStatusBean>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bookingStatusData: List<GameBookingStatusBean>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bean: GameBookingStatusBean)

    /**
     * Changes status and virtual_num in place but inserts nothing, so a game with no stored row
     * stays absent.
     */
    @Query("UPDATE booking_status_data SET status = :status  , virtual_num = :num WHERE game_id = :gameId")
    fun updateStatus(status: Int, num: Int, gameId: Int)

    @Query("delete from booking_status_data where game_id = :gameId")
    fun delete(gameId: Int)

    @Query("delete from booking_status_data")
    fun delete()
}
