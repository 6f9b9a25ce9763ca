/*
 * Polls the order's state every 200 ms or so for at most one second, then writes the outcome and
 * attempt count into the order JSON and posts it to rotationResultLiveData.
 */
package com.dravovel.mobileirdc.event

import com.blankj.utilcode.util.LogUtils
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject

suspend fun AppViewModel.pollOrderState(orderJson: JSONObject, queryOrderNumber: Ref.IntRef) {
    val isPaySuccess = Ref.BooleanRef()
    // 不能无限制地查询订单状态，所以限定时间阈值（1秒）
    withTimeoutOrNull(1000L) {
        while (!isPaySuccess.element) {
            // Counted before each request, so failed or timed-out attempts count too; the shared
            // IntRef lets the error handler report the same count.
            queryOrderNumber.element++
            runCatching {
                HttpRequestManger.getInstance()
                    .queryOrderState(orderJson["order_no"] as String)
            }.onSuccess {
                if (it.code == 0) {
                    isPaySuccess.element = true
                } else {
                    delay(200)
                }
            }.onFailure {
                delay(200)
            }
        }
    }
    orderJson.put("isPaySuccess", isPaySuccess.element)
    orderJson.put("queryOrderNumber", queryOrderNumber.element)
    LogUtils.i("rotationQueryOrderState: $orderJson")
    rotationResultLiveData.value = orderJson
}
