package com.dravovel.mobileirdc.ui.activity

import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * Same as getCloudGameServer1Result3 and Result7; all delegate to getTimeOut.
 */
suspend fun getCloudGameServerResult(bean:ServerListBean):ServerListBean{
    return HttpRequestManger.getInstance().getTimeOut(bean)
}
