/*
 * Fetches one page of integral shop items and appends them to the view model's existing list.
 */
package com.dravovel.mobileirdc.ui.activity

import com.dravovel.mobileirdc.data.request.HttpRequestManger

internal suspend fun requestIntegralShopList(model: WelfareViewModel, page: Int?, pageSize: Int?) {
    val data = HttpRequestManger.getInstance().integralShopList(page, pageSize).data.list
    if (data != null) {
        model.integralShopItems.addAll(data)
    }
    // Set whether or not the page returned a list.
    model.integralShopLoaded.value = true
}
