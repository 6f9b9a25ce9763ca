/*
 * Reports a game_collection log whose only payload entry is the tapped module's id under
 * spareadModuleId, passing 0 as the second sendLogInfo argument.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendCloudGameHomeToCollectionGameLog(module: SpareadRecordListData.SpareadRecord.SpareadModule) {
    val map: HashMap<String, Any> = HashMap()
    map["spareadModuleId"] = module.id
    val httpRequestManger = HttpRequestManger.getInstance()
    httpRequestManger.sendLogInfo("game_collection", 0, map)
}
