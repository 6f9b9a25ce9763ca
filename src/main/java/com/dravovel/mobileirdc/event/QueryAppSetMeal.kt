package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * 查询云游戏 套餐
 */
suspend fun AppViewModel.queryAppSetMeal(status: Int, classIfy: Int) {
    // A missing stored user or a null userType falls back to 0 before the query.
    val userType = AppDatabase.instance.userInfoDao.getUserInfo()?.userType ?: 0
    val result = HttpRequestManger.getInstance().queryAppSetMeal(status, classIfy, userType)
    appSetMeal.value = result.data
}
