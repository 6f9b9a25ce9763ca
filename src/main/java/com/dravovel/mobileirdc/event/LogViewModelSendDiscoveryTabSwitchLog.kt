/*
 * Sends a "discovery_tab_switch" log with status 0, whose only extra field is the name of the tab
 * switched to.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger
import java.util.HashMap

suspend fun sendDiscoveryTabSwitchLog(tabName: String) {
        val extArg = HashMap<String, Any>()
        extArg["tab_name"] = tabName
        HttpRequestManger.getInstance().sendLogInfo("discovery_tab_switch", 0, extArg)
    }
