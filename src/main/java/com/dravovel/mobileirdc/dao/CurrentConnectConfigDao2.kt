package com.dravovel.mobileirdc.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dravovel.mobileirdc.data.model.bean.GameBookingStatusBean

/**
 * The booked games table as the older BookingStatusDao in this package reads it; the database hands
 * out data.dao.BookingStatusDao.
 */
@Dao
interface CurrentConnectConfigDao2 {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bookingStatus: GameBookingStatusBean)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bookingStatusBean: List<GameBookingStatusBean>)

    @Query("UPDATE booking_status_data SET status = :isGameOnline  , virtual_num = :isVirtualmachineOverflow WHERE game_id = :gameId")
    fun updateStatus(gameId: Int, isVirtualmachineOverflow: Int, isGameOnline: Int)

    @Query("delete from booking_status_data where game_id = :gameId")
    fun delete(gameId: Int)

    @Query("delete from booking_status_data")
    fun delete()

    @Query("select * from booking_status_data where game_id = :gameId")
    fun getByGameId(gameId: Int): GameBookingStatusBean

    @Query("select * from booking_status_data")
    fun getAll(): List<GameBookingStatusBean>
}
