/*
 * Same fetch as the clickMore/connectId overload, but it resets those fields to false and an empty
 * id and sets flag before posting.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun AppViewModel.queryDialogCommonSetMeal(status: Int, flag: Int) {
    val userType = AppDatabase.instance.userInfoDao.getUserInfo()?.userType ?: 0
    val result = HttpRequestManger.getInstance().queryDialogCommon(status, userType)
    val dialogCommonBean = result.data
    dialogCommonBean?.clickMore = false
    dialogCommonBean?.connectId = ""
    dialogCommonBean?.flag = flag
    dialogCommon.value = dialogCommonBean
}
