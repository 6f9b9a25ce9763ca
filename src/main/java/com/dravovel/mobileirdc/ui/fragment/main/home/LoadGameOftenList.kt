/*
 * Returns the user's frequently played games. With a stored user, it queries the server using that
 * user's id and kind. With no stored user, it returns an empty list and makes no request.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.ConditionCommon
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun loadGameOftenList():List<SpareadRecordListData.SpareadRecord> {
    return  AppDatabase.instance().userInfoDao().getUserInfo()?.let {
        val kind = ConditionCommon.getUserKind(it)
        val manger = HttpRequestManger.getInstance()
        val userId = it.userId
        manger.getGameOftenList(userId, kind).data
    }?: ArrayList<SpareadRecordListData.SpareadRecord>()
}
