package com.dravovel.mobileirdc.event

import com.blankj.utilcode.util.LogUtils
import androidx.lifecycle.rxLifeScope
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Reports the order as unpaid, with the attempts counted so far, when polling throws.
 */
private class RotationQueryOrderStateErrorHandler(
    private val orderJson: JSONObject,
    private val queryOrderNumber: Ref.IntRef,
    private val viewModel: AppViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        orderJson.put("isPaySuccess", false)
        orderJson.put("queryOrderNumber", queryOrderNumber.element)
        LogUtils.i("rotationQueryOrderState: $orderJson \n errorInfo: ${it.message}")
        viewModel.rotationResultLiveData.value = orderJson
    }
}

/**
 * 轮询订单状态: a pay page hands the order it created ("order_no"); the order, with isPaySuccess
 * and the attempts made, is posted to rotationResultLiveData.
 */
fun AppViewModel.rotationQueryOrderState(orderJson: JSONObject) {
    val queryOrderNumber = Ref.IntRef()
    orderQueryJob = rxLifeScope.launch({ pollOrderState(orderJson, queryOrderNumber) },
        RotationQueryOrderStateErrorHandler(orderJson, queryOrderNumber, this))
}
