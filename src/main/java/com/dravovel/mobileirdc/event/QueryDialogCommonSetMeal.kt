/*
 * Fetches the common pay-dialog data for the stored user's type (0 without a user row) and status,
 * tags it with clickMore and connectId, then posts it to dialogCommon.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun AppViewModel.queryDialogCommonSetMeal(
    status: Int,
    clickMore: Boolean,
    connectId: String,
) {
    val userType = AppDatabase.instance.userInfoDao.getUserInfo()?.userType ?: 0
    val result = HttpRequestManger.getInstance().queryDialogCommon(status, userType)
    val dialogCommonBean = result.data
    // When the response has no data, both tags are skipped and null is posted.
    dialogCommonBean?.clickMore = clickMore
    dialogCommonBean?.connectId = connectId
    dialogCommon.value = dialogCommonBean
}
