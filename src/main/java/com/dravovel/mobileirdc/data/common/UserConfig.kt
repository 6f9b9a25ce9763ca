package com.dravovel.mobileirdc.data.common

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.UserInfoData

/**
 * Each isVip or isSVip read queries the database, so it runs on the calling thread.
 */
object UserConfig {

    const val grow_up = 0

    const val growing: Int = 1

    const val new = 2

    const val visitor = 3

    // Read from the cached user info; the stored value is only written by the setter
    var isSVip: Boolean = false
        get() = (AppDatabase.getInstance().userInfoDao().getUserInfo()?.freeTime
            ?: 0L) > 0L

    /**
     * Computed on every read from the cached user info; a missing row or null vipTime counts as
     * not VIP. Assigning a value has no effect on reads.
     */
    var isVip: Boolean = false
        get() = (AppDatabase.getInstance().userInfoDao()
            .getUserInfo()?.vipTime ?: 0) > 0
}
