/*
 * Parses a JSON array into server entries, pings each one concurrently and waits for all results
 * in list order. If any ping is above -1 the results go to handlePingResult; if all are -1 they
 * are posted to requestServerListLiveData; an empty list makes the WebSocket connect directly.
 */
package com.dravovel.mobileirdc.event

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun AppViewModel.pingDispatchServerList(jsonArray: JsonArray) {
    // coroutineScope makes a failing ping cancel the others and rethrow to the caller.
    coroutineScope {
        val serverList: List<ServerListBean> =
            Gson().fromJson(
                jsonArray,
                object : TypeToken<List<ServerListBean>>() {}.type
            )
        // Ping every server concurrently, then collect the results in order
        val deferredList = serverList.map { serverData: ServerListBean ->
            async {
                HttpRequestManger.getInstance().getTimeOut(serverData)
            }
        }
        val serverListBeanResult = deferredList.map { it.await() }
        if (serverListBeanResult.isNotEmpty()) {
            // At least one ping must be above -1; e.g. pings [-1, 20] qualify,
            // while a single [-1] does not.
            val anyPingReachable = serverListBeanResult.any { bean -> bean.pingValue > -1 }
            if (anyPingReachable) {
                handlePingResult(serverListBeanResult)
            } else {
                requestServerListLiveData.value = serverListBeanResult
            }
        } else {
            // Reached only when the JSON array held no servers.
            MobileirdcWebSocketManage.getInstance().connect()
        }
    }
}
