/*
 * Suspends while the shared HTTP request manager measures the timeout of the given server, then
 * returns the server bean it produces.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun pingServerResult(serverListBean : ServerListBean) : ServerListBean {
   return HttpRequestManger.getInstance().getTimeOut(serverListBean)
}
