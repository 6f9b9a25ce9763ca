/*
 * Sends a mobile_game log event for a page, adding the current game selection, serialized to JSON
 * with Gson, when one is given.
 */
package com.dravovel.mobileirdc.event

import com.blankj.utilcode.util.GsonUtils
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.ui.dialog.MobileGameSelectData

suspend fun sendMobileGameLog(currentMobileGameSelectData: MobileGameSelectData?,pageId: Int) {
    val map  = HashMap<String,Any>()
    // A null selection still sends the event, only with an empty map.
    if (currentMobileGameSelectData!=null){
        map["currentMobileGameSelectData"] = GsonUtils.toJson(currentMobileGameSelectData)
    }
    HttpRequestManger.getInstance().sendLogInfo("mobile_game",pageId,map)
}
