/*
 * Converts the card cardId through the server and publishes only the response code to the view
 * model.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

internal suspend fun buyItemCardCoroutine(cardId: Int, model: QueueViewModel) {
    val result = HttpRequestManger.getInstance().convertCard(cardId)
    model.buyItemCardLiveData.value = result.code
}
