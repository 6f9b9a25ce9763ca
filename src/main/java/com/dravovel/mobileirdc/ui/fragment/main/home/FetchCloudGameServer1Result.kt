/*
 * Passes one room bean to the request manager's getTimeOut call and returns the bean that call
 * produces.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun fetchCloudGameServer1Result(manger: HttpRequestManger, serverListBean: ServerListBean):ServerListBean {
    return manger.getTimeOut(serverListBean)
}
