/*
 * Room access to the advert_data table, where the read, delete and insert methods all work on the
 * single advert row keyed by idData 0.
 */
package com.dravovel.mobileirdc.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dravovel.mobileirdc.data.model.bean.AdvertPictureBean

@Dao
interface AdvertDao {
    @Query("select * from advert_data where idData = 0")
    fun getAdvertPictureBean(): AdvertPictureBean

    @Query("delete from advert_data where idData = 0")
    fun delete()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(advert: AdvertPictureBean)

}
