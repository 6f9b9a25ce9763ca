/*
 * Fetches the advert list for the stored user's type and saves only its first entry to the local
 * advert table; an empty list stores nothing.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * 广告信息获取
 */
suspend fun AppViewModel.requestAdvertPicture() {
    val userType = AppDatabase.instance.userInfoDao.getUserInfo()?.userType ?: 0
    val result = HttpRequestManger.getInstance().getAdvertPictureList(userType)
    val data = result.data
    if (data.isNotEmpty()) {
        data.firstOrNull()?.let {
            AppDatabase.instance.advertDao().insert(it)
        }
    }
}
