package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.model.bean.PayDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

/**
 * Polls the order state until it reports success, waiting 200 ms after each unsuccessful answer.
 */
internal suspend fun rotationQueryOrderStateCoroutine(ref: Ref.BooleanRef, model: QueueViewModel, dto: PayDto) {
    // The flag is shared through the ref, so setting it elsewhere also ends the loop.
    while (!ref.element) {
        // A thrown request is retried after the same 200 ms pause; cancellation is passed on
        // so the loop ends with its coroutine.
        runCatching {
            model.queueRepository.queryOrderState(dto.orderNumber)
        }.onSuccess {
            if (it.code == 0) {
                ref.element = true
            } else {
                delay(200L)
            }
        }.onFailure {
            if (it is CancellationException) throw it
            delay(200L)
        }
    }
}
