package com.dravovel.mobileirdc.ui.fragment.main.home

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * Stores the signed-in user's booking state of each coming game in booking_status_data, which the
 * book buttons of the feed and the game detail read; signed out, nothing is asked.
 */
suspend fun loadGameBookingStatus() {
    if (Config.getToken().isEmpty()) return
    val list = HttpRequestManger.getInstance().getGameBookingStatusList().data.list.orEmpty()
    val dao = AppDatabase.getInstance().bookingStatusDao()
    dao.delete()
    dao.insert(list)
}
