/*
 * Reads the locally stored user info from the database; the result may be null.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.base.AppDatabase

internal fun postNewGameBookingTask() {
    val userInfo = AppDatabase.getInstance().userInfoDao().getUserInfoDataByNull()
    userInfo?.userId
}
