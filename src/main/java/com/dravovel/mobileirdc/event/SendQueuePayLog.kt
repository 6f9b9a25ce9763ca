/*
 * Builds a queue payment log map that holds only the values supplied, then sends it under the
 * queue_pay tag with the caller's type.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * 上报排队支付日志
 */
suspend fun sendQueuePayLog(payType: Int?, payCodem: Int?, errorCode: Int, type: Int) {
    val param = HashMap<String, Any>();
    payType?.let {
        param["payType"] =
            payType
    }
    payCodem?.let { param["payCode"] = payCodem }
    // An errorCode of -1 leaves pay_errorCode out of the map.
    if (errorCode != -1) {
        param["pay_errorCode"] =
            errorCode
    }
    HttpRequestManger.getInstance().sendLogInfo("queue_pay", type, param)
}
