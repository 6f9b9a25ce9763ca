package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.model.bean.PayDto
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

/**
 * Polls the order state until it reports success, waiting 200 ms after each unsuccessful answer.
 */
internal suspend fun rotationQueryOrderStateCoroutine(ref: Ref.BooleanRef, model: QueueViewModel, dto: PayDto) {
    // The flag is shared through the ref, so setting it elsewhere also ends the loop.
    while (!ref.element) {
        // A thrown request is swallowed and retried at once with no delay, so repeated failures
        // spin without pausing.
        runCatching {
            model.queueRepository.queryOrderState(dto.orderNumber)
        }.onSuccess {
            if (it.code == 0) {
                ref.element = true
            } else {
                delay(200L)
            }
        }
    }
}
