/*
 * Logs a "first_recharge_log" event carrying the recharge state code and any non-null payment
 * fields, with the caller's value as the event value.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendFirstRechargeLog(code: Int, payType: Int?, payCode: Int?, pay_errorCode: Int?,value:Int) {
    val params = HashMap<String, Any>()
    params["stateCode"] = code
    payType?.apply {
        params["payType"] = this
    }
    payCode?.apply {
        params["payCode"] = this
    }
    pay_errorCode?.apply {
        // A value of -1 counts as no error code and is left out.
        if (this != -1) {
            params["pay_errorCode"] = this
        }
    }
    HttpRequestManger.getInstance().sendLogInfo("first_recharge_log", value, params)
}
