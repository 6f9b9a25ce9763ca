/*
 * Logs an "fc_game_mobileirdc_getoff_pay" payment event with the caller's value, and includes each
 * payment field only when it is non-null.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendFcGameMobileirdcGetOffPay(payType: Int?, payCode: Int?, pay_errorCode: Int?,value:Int) {
    val params = HashMap<String, Any>()
    payType?.apply {
        params["payType"] = this
    }
    payCode?.apply {
        params["payCode"] = this
    }
    pay_errorCode?.apply {
        // An error code of -1 is omitted as well.
        if (this != -1) {
            params["pay_errorCode"] = this
        }
    }
    HttpRequestManger.getInstance().sendLogInfo("fc_game_mobileirdc_getoff_pay", value, params)
}
