/*
 * Asks the server to use the card identified by data.id and publishes the whole response,
 * unlogged, to the view model.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.model.bean.UseCardData
import com.dravovel.mobileirdc.data.request.HttpRequestManger

internal suspend fun userCardPackageCoroutine(data: UseCardData, model: QueueViewModel) {
    val resultResponse = HttpRequestManger.getInstance().useCard(data.id)
    model.userCardPackageLiveData.value = resultResponse
}
