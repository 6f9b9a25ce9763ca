/*
 * Asks the server to automatically use the card identified by data.id, logs the response as JSON,
 * then publishes it to the view model.
 */
package com.dravovel.mobileirdc.event

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.dravovel.mobileirdc.data.model.bean.UseCardData
import com.dravovel.mobileirdc.data.request.HttpRequestManger

internal suspend fun autoUseCardCoroutine(data: UseCardData, model: QueueViewModel) {
    val autoUseCard = HttpRequestManger.getInstance().autoUseCard(data.id)
    LogUtils.i("autoUseCardResult: ${GsonUtils.toJson(autoUseCard)}")
    // The whole response is published, not just its code.
    model.autoUseCardLiveData.value = autoUseCard
}
