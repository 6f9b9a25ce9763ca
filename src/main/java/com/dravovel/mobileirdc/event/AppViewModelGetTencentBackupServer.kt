/*
 * Looks up a backup dispatch server for the current cloud connection config. It stores a new
 * config built from the first listed server, then tells the websocket manager whether a backup is
 * available.
 */
package com.dravovel.mobileirdc.event

import com.blankj.utilcode.util.LogUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.data.model.bean.DispatchList
import com.dravovel.mobileirdc.data.model.bean.db.CurrentConnectConfig
import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * 获取腾讯
 * 云备份服务器
 */
suspend fun AppViewModel.getTencentBackupServer(config: CurrentConnectConfig?) {
    LogUtils.i("getTencentBackupServer: ${config?.cloudGameId}")
    // A null config ends at once with an unavailable notice and makes no network call.
    if (config == null) {
        MobileirdcWebSocketManage.getInstance().onBackupServerUnavailable()
        return
    }
    val response =
        HttpRequestManger.getInstance().getDispatchList()
    // The data is cast to a nullable DispatchList, so missing data, a null list or an empty list
    // all take the unavailable branch.
    val backupServerList = (response.data as DispatchList?)?.list
    if (!backupServerList.isNullOrEmpty()) {
        // Keeps the old cloudGameId and pairs it with the first server only; later entries are
        // ignored.
        val newConfig = CurrentConnectConfig.create(
            config.cloudGameId,
            backupServerList.first()
        )
        AppDatabase.getInstance().currentConnectConfigDao().insert(newConfig)
        MobileirdcWebSocketManage.getInstance().onBackupServerUpdated()
    } else {
        MobileirdcWebSocketManage.getInstance().onBackupServerUnavailable()
    }
}
