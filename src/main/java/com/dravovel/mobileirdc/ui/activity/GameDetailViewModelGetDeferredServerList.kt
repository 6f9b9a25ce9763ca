package com.dravovel.mobileirdc.ui.activity

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * Fetches the server list for the given id.
 */
suspend fun getDeferredServerList(id: Int): BaseResult<List<ServerListBean>> {
    // The result is returned unchecked; callers must handle failure or empty data.
    return HttpRequestManger.getInstance().getServerList(id)
}
