/*
 * Forwards a caller-built map as a mobileirdc_exit log event, passing the progress value where
 * other senders pass a page id.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendMobileirdcExitLog(mobileirdcProgress: Int,map: HashMap<String, Any>) {
   HttpRequestManger.getInstance().sendLogInfo("mobileirdc_exit",mobileirdcProgress,map)
}
