/*
 * Passes a "timing_off" log with the caller's type to sendLogInfo, adding the time only when one
 * is set.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger
import java.util.HashMap

suspend fun sendTimingOffLog(timingOffTime: Long, type: Int) {
    HashMap<String, Any?>().apply {
        // -1 means no timing-off time is set
        if (timingOffTime != -1L) {
            this["timing_off_time"] = timingOffTime
        }
        // Inside apply, this is the map just built, which may be empty.
        HttpRequestManger.instance.sendLogInfo("timing_off", type, this)
    }
}
