/*
 * Requests the clock-in calendar reward for a date, then posts the reward day and the response to
 * the view model.
 */
package com.dravovel.mobileirdc.ui.activity

import com.dravovel.mobileirdc.data.request.HttpRequestManger

internal suspend fun requestClockInCalendarReward(model: WelfareViewModel, date: String?, rewardDay: Int) {
    val result = HttpRequestManger.getInstance().clockInCalendarReward(date)
    model.clockInDay.postValue(rewardDay)
    model.clockInResult.postValue(result)
}
