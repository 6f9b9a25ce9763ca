/*
 * Logs cloud_game_home_to_game_detail for a sparead record, taking the module id, sparead id and
 * game id from the record rather than from fixed numbers.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendCloudGameHomeToGameDetailRecordLog(record: SpareadRecordListData.SpareadRecord) {
    val map: HashMap<String, Any> = HashMap()
    map["spareadModuleId"] = record.spareadModule.id
    map["spareadId"] = record.spareadId
    map["gameId"] = record.gameId
    val httpRequestManger = HttpRequestManger.getInstance()
    // Passes 0 where the booking and game variants pass 1 for the same event name.
    httpRequestManger.sendLogInfo("cloud_game_home_to_game_detail", 0, map)
}
