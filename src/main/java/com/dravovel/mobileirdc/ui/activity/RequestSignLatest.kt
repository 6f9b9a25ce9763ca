/*
 * Requests the latest sign result for a date and day and assigns it to the view model.
 */
package com.dravovel.mobileirdc.ui.activity

import com.dravovel.mobileirdc.data.request.HttpRequestManger

internal suspend fun requestSignLatest(model: WelfareViewModel, date: String?, day: Int?) {
    val result = HttpRequestManger.getInstance().signLatest(date, day)
    model.signLatestResult.value = result
}
