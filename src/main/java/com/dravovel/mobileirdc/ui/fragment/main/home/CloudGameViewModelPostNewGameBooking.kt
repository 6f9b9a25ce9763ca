/*
 * Sends a new-game preorder for the stored user and, on success, posts the game id to
 * gameBookingLiveData.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.NewGameBooking
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun CloudGameViewModel.postNewGameBooking(bean:NewGameBooking): Unit {
    val currentUserInfo = AppDatabase.getInstance().userInfoDao().getUserInfo()
    val userId = currentUserInfo.userId
    val code = HttpRequestManger.getInstance().postNewGameBooking(
        bean.gameId,  bean.name, "".ifEmpty { userId }, bean.gamePreorderId,userId,"0").code
    // Any nonzero code is dropped silently, so observers only ever see successful bookings.
    if (code == 0){
        gameBookingLiveData.value = bean.gameId
    }
    return Unit
}
