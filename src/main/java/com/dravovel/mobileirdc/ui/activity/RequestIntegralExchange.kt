/*
 * Sends an integral exchange request and assigns the response directly to the view model's
 * exchange result.
 */
package com.dravovel.mobileirdc.ui.activity

import com.dravovel.mobileirdc.data.request.HttpRequestManger

internal suspend fun requestIntegralExchange(model: WelfareViewModel, integralId: Int?) {
    val result = HttpRequestManger.getInstance().integralExchange(integralId)
    model.integralExchangeResult.value = result
}
