/*
 * Fetches the current user's collected keyboards through the shared request manager in a single
 * suspending call.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.CollectCustomKeyboard
import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * 拉取当前用户的收藏键盘列表
 * @return 服务端返回的收藏列表
 */
suspend fun fetchMyCollectKeyboard(): BaseResult<List<CollectCustomKeyboard>> {
    val request = HttpRequestManger.getInstance()
    // The result is returned without checking its code, leaving error handling to the caller.
    return request.getMyCollectKeyboardList()
}
