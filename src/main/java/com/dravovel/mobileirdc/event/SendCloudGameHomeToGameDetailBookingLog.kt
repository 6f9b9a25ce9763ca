/*
 * Logs a cloud_game_home_to_game_detail event for a booking, pairing fixed spareadModuleId and
 * spareadId values with the booking's game id.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.model.bean.NewGameBooking
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendCloudGameHomeToGameDetailBookingLog(booking: NewGameBooking) {
    val map: HashMap<String, Any> = HashMap()
    // This 86 and 7 pair is the same hard-coded pair the SpareadGame variant uses, whereas the
    // record variant reads both ids from its record.
    map["spareadModuleId"] = 86
    map["spareadId"] = 7
    map["gameId"] = booking.gameId
    val httpRequestManger = HttpRequestManger.getInstance()
    httpRequestManger.sendLogInfo("cloud_game_home_to_game_detail", 1, map)
}
