/*
 * Builds an upload-game-cache log from whichever pay fields are non-null, adds a reconnect flag
 * from the stored connect config, and sends it with the caller's type.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * 发送上传存档日志
 */
suspend fun sendUploadGameCache(payType: Int?, payCode: Int?, storeStatus: Int?, payErrorCode: Int? = -1, type: Int = 1) {
    val params = HashMap<String, Any>()
    payType?.let {
        params["payType"] = it
    }
    payCode?.let {
        params["payCode"] = it
    }
    storeStatus?.let {
        params["storeStatus"] = it
    }
    // The default -1 means no error code, so pay_errorCode is added only for other non-null
    // values.
    if (payErrorCode != null && payErrorCode != -1) {
        params["pay_errorCode"] = payErrorCode
    }
    // True when there is no current connect config or it has no dispatchData.
    params["is_reconnect"] =
        AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()?.dispatchData == null
    HttpRequestManger.getInstance()
        .sendLogInfo("mobileirdc_upload_game_cache", type, map = params)
}
