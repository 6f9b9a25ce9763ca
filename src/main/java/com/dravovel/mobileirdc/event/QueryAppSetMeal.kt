package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.PaySetMealBean
import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * 查询云游戏 套餐; with an advert's [activeId] (not 0), that activity's products instead, as the other pay dialogs list them
 */
suspend fun AppViewModel.queryAppSetMeal(status: Int, classIfy: Int, activeId: Int = 0) {
    // A missing stored user or a null userType falls back to 0 before the query.
    val userType = AppDatabase.instance.userInfoDao.getUserInfo()?.userType ?: 0
    if (activeId != 0) {
        appSetMeal.value = HttpRequestManger.getInstance().getProductListPaged(0, activeId, userType).data
            ?.map { PaySetMealBean(it.id, it.product_name, it.product_price.toString(), it.originalPrice, it.describe) }
        return
    }
    val result = HttpRequestManger.getInstance().queryAppSetMeal(status, classIfy, userType)
    appSetMeal.value = result.data
}
