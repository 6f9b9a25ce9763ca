/*
 * Fetches the server list for a config id and hands it unchanged to setServerList.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import com.dravovel.mobileirdc.data.request.HttpRequestManger

internal suspend fun CloudPcViewModel.getServerListByConfigId(configId: Int) {
    val result = HttpRequestManger.getInstance().getServerList(configId).data
    setServerList(result)
}
