/*
 * Builds and sends a webrtc_on_background log event that merges the stored current connection
 * config with the session UUID and progress, always using 0 as the page id. When the database
 * lookup returns null, only the UUID and progress are sent.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendMobileirdcOnBackground(mobileirdcUUId: String, mobileirdcProgress: Int) {
    val map  = HashMap<String,Any>()
    //插入当前应用的相关配置
    var currentConnectConfigEntity = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
    if (currentConnectConfigEntity!=null){
        // serverId is recorded only alongside a non-empty serverName, so an empty name drops both
        // keys.
        if (currentConnectConfigEntity.serverName.isNotEmpty()){
            map["serverName"] = currentConnectConfigEntity.serverName
            map["serverId"] = currentConnectConfigEntity.serverId
        }

        // isCloudGame is recorded for every stored config, but gameId only when it is true.
        map["isCloudGame"] = currentConnectConfigEntity.isCloudGame
        if (currentConnectConfigEntity.isCloudGame){
            map["gameId"] = currentConnectConfigEntity.cloudGameId
        }

        if (currentConnectConfigEntity.hostname.isNotEmpty()){
            map["hostname"] = currentConnectConfigEntity.hostname
        }

    }
    map["mobileirdcUUId"] = mobileirdcUUId
    map["mobileirdcProgress"] = mobileirdcProgress
    HttpRequestManger.getInstance().sendLogInfo("webrtc_on_background",0,map)
}
