/*
 * Sends a "mobileirdc_two_minutes_countdown" log whose code is gameStatus. The pay fields are
 * included only when they are non-null.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

import java.util.HashMap

suspend fun sendMobileirdcTwoMinutesCountdown(
    payType: Int? = null, payCode: Int? = null,
    payErrorCode:Int? =null, gameStatus: Int,
) {
    val map = HashMap<String, Any?>()
    payType?.let {
        map["payType"] = it
    }
    payCode?.let {
        map["payCode"] = it
    }
    payErrorCode?.let {
        // -1 means no payment error
        if(it!=-1){
            map["pay_errorCode"] = it
        }
    }
    HttpRequestManger.getInstance().sendLogInfo("mobileirdc_two_minutes_countdown", gameStatus,
        map)
}
