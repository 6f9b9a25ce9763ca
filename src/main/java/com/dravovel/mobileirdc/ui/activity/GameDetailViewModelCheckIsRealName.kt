package com.dravovel.mobileirdc.ui.activity

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.ext.eventbus.EventBusManager

/**
 * Posts the stored user info under the "is_real_name" key.
 */
suspend fun checkIsRealName() {
    // Subscribers to "is_real_name" get whatever loadUserInfo returns, unchecked.
    val data = AppDatabase.instance().userInfoDao().getUserInfo()
    EventBusManager.post("is_real_name", data)
}
