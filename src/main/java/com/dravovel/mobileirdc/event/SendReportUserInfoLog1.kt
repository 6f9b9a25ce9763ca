/*
 * Sends the "report_user_info" simple log with code 1 when there is no connect config or its
 * dispatchData is null, and 0 otherwise.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.db.CurrentConnectConfig
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendReportUserInfoLog() {
    val currentConnect: CurrentConnectConfig? =
        AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
    HttpRequestManger.getInstance().sendSimpleLog("report_user_info", if (currentConnect?.dispatchData == null) 1 else 0)
}
