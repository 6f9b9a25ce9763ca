/*
 * Sends a mobileirdc_pay log event for a page, keeping optional fields out of the map unless they
 * carry a value.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendMobileirdcPayLog(payType: Int?, payCode: Int?, payErrorCode: Int, pageCount: Int,pageId: Int) {
    val map  = HashMap<String,Any>()

    if(payType != null){
        map["payType"] = payType
    }

    if(payCode != null){
        map["payCode"] = payCode
    }

    // -1 marks an absent error code, so a payErrorCode of 0 is still logged as pay_errorCode.
    if(payErrorCode != -1){
        map["pay_errorCode"] = payErrorCode
    }

    map["pageCount"] = pageCount

    HttpRequestManger.getInstance().sendLogInfo("mobileirdc_pay",pageId,map)
}
