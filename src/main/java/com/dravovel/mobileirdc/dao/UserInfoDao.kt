/*
 * Room access to one user profile stored at userInfoDataId 0. An insert with replace overwrites
 * that row, the four getters all read that same row, and delete removes it.
 */
package com.dravovel.mobileirdc.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.dravovel.mobileirdc.data.model.bean.UserInfoData

@Dao
interface UserInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(users: UserInfoData)

    @Query("select * from user_info where userInfoDataId = 0")
    fun getUserInfoData(): UserInfoData

    /**
     * Runs the same query as getUserInfoData(), but its nullable return lets callers check for a
     * missing profile before one has been inserted.
     */
    @Query("select * from user_info where userInfoDataId = 0")
    fun getUserInfoDataByNull(): UserInfoData?

    /**
     * The stored profile, or null before one is inserted (declared non-null like getUserInfoData()).
     */
    @Query("select * from user_info where userInfoDataId = 0")
    fun getUserInfo(): UserInfoData

    @Query("select * from user_info where userInfoDataId = 0")
    fun getUserInfoSync(): UserInfoData

    @Query("delete from user_info where userInfoDataId = 0")
    fun delete()
}
