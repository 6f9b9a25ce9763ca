/*
 * Logs a "queue_set_meal" event with the caller's status, adding only the payment fields that were
 * supplied.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun queueSetMeal(
    payType: Int?,
    payCode: Int?,
    orderErrorCode: Int = -1,
    status: Int
) {
    val map: HashMap<String, Any?> = hashMapOf()
    payType?.let {
        map["payType"] = payType
    }
    payCode?.let {
        map["payCode"] = payCode
    }
    // -1 is the default meaning "no error code", so the key is left out, and an explicitly passed
    // -1 is dropped too.
    if (orderErrorCode != -1) {
        map["pay_errorCode"] = orderErrorCode
    }
    HttpRequestManger.instance.sendLogInfo(
        "queue_set_meal",
        status,
        map
    )
}
