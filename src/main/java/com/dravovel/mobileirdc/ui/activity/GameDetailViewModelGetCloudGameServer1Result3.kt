package com.dravovel.mobileirdc.ui.activity

import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * Same as getCloudGameServerResult; the bean goes straight to getTimeOut.
 */
suspend fun getCloudGameServer1Result3(bean:ServerListBean):ServerListBean{
    return HttpRequestManger.getInstance().getTimeOut(bean)
}
