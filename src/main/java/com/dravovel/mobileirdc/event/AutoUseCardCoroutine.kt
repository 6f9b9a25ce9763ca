package com.dravovel.mobileirdc.event

import com.blankj.utilcode.util.e0
import com.blankj.utilcode.util.i0
import com.dravovel.mobileirdc.data.model.bean.UseCardData
import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * Posts the server reply to autoUseCardLiveData unchanged, so observers see whatever the call
 * returned, including failures.
 */
internal suspend fun autoUseCardCoroutine(data: UseCardData, model: QueueViewModel) {
    val autoUseCard = HttpRequestManger.getInstance().autoUseCard(data.id)
    i0.F("autoUseCardResult: ${e0.u(autoUseCard)}")
    model.autoUseCardLiveData.value = autoUseCard
}
