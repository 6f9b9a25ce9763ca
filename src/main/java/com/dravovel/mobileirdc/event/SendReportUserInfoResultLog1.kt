package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendReportUserInfoResultLog(logCode: Int) {
    val map = HashMap<String, Any>()
    val currentConnect = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
    // True when there is no connect config or it has no dispatchData, matching code 1 in
    // sendReportUserInfoLog.
    map["is_reconnect"] = currentConnect?.dispatchData == null
    HttpRequestManger.getInstance().sendLogInfo("report_user_info_result", logCode, map)
}
