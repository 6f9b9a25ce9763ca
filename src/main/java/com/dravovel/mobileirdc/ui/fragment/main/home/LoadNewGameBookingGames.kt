/*
 * Fetches the new-game booking list for the stored user, sending that user's id and user kind.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.ConditionCommon
import com.dravovel.mobileirdc.data.model.bean.NewGameBooking
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import rxhttp.wrapper.cahce.CacheMode

suspend fun loadNewGameBookingGames(boolean: Int):List<NewGameBooking>{
    val user = AppDatabase.instance().userInfoDao().getUserInfo()
    val userKind = ConditionCommon.getUserKind(user)
    val manger = HttpRequestManger.getInstance()
    // The Int parameter goes through unchanged as booking. NETWORK_SUCCESS_WRITE_CACHE requests
    // from the network and writes the response to cache only on success.
    return manger.getNewGameBookingList(booking = boolean, userId = user?.userId ?: "", cacheMode = CacheMode.NETWORK_SUCCESS_WRITE_CACHE, vipType = userKind).data
}
