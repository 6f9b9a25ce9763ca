/*
 * Logs an "enter_game_type" event whose value is the caller's code, and reads the stored connect
 * config to set the reconnect flag.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendEnterGameType(value:Int)
{
    val params = HashMap<String, Any>()
    val connectConfig = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
    // True when no config is stored or when the stored config has no dispatch data.
    params["is_reconnect"] = connectConfig?.dispatchData == null
    HttpRequestManger.getInstance().sendLogInfo("enter_game_type", value, params)
}
