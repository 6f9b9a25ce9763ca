/*
 * Fetches the user's queue history and posts it to the view model's LiveData only when status is
 * nonzero, isCloudPc is not 1 and isFromDispatch is 1.
 */
package com.dravovel.mobileirdc.data.videmodel

import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * 查询后台是否有排队历史数据
 */
class GetQueueHistoryInfo(
    private val userInfo: UserInfoData,
    private val model: MainActivityViewModel
) {
    suspend operator fun invoke() {
        val queueHistory = HttpRequestManger.getInstance().getQueueHistory(userInfo.userId).data
        if (queueHistory.status == 0) return
        // Nothing to report without both flags set and without a game id
        if ((queueHistory.isCloudPc == 0 || queueHistory.isFromDispatch == 0) && queueHistory.gameId == 0) {
            return
        }
        // With isCloudPc 0, isFromDispatch 1 and gameId 5, the history is posted; with gameId 0,
        // the earlier check returns first.
        if (queueHistory.isCloudPc != 1 && queueHistory.isFromDispatch == 1) {
            model.getQueueHistoryInfoLiveData().value = queueHistory
        }
    }
}
