/*
 * Asks the server to hang up the current connection, logs the result on a best-effort basis, then
 * posts whether the hang-up succeeded to the view model.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.db.CurrentConnectConfig
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun hangupAndReport(viewModel: MobileirdcViewModel, reason: Int) {
    LogUtils.d("挂机", "挂机时间:$reason")
    // Without a stored connection it returns early, so no request is sent and hangUpLiveData is
    // left unchanged.
    val currentConnectConfig: CurrentConnectConfig =
        AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig() ?: return
    // Keeps only the part before the first colon, so "host:8080" gives "host"; a value without a
    // colon stays whole.
    val ip = currentConnectConfig.serverLinkIP.split(":").first()
    val userData = AppDatabase.getInstance().userInfoDao().getUserInfo()
    val result = HttpRequestManger.getInstance().setHangUp(
        reason, ip, Config.getToken(), userData.userId, currentConnectConfig.isCloudGame
    )
    // 上报挂机结果，失败时忽略
    try {
        val map = HashMap<String, Any>()
        val resultJson = GsonUtils.toJson(result)
        map["hangupResult"] = resultJson
        map["hangupResultCode"] = result.code
        HttpRequestManger.getInstance().sendLogInfo(
            "hangup", 3, map
        )
    } catch (e: Throwable) {
    }
    // True only for result code 1.
    viewModel.hangUpLiveData.value = result.code == 1
}
