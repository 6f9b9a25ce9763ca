/*
 * Sends a "dispatch_machine_error" log event with value 0, carrying only whether the target was a
 * cloud PC.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendDispatchMachineError(isCloudPc: Boolean)
{

    val params = HashMap<String, Any>()
    params["isCloudPc"] = isCloudPc
    HttpRequestManger.getInstance().sendLogInfo("dispatch_machine_error", 0, params)
}
