package com.dravovel.mobileirdc.ui.activity.mobileirdc

import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * 收藏键盘
 * @param id 键盘 ID
 * @param cat 直接传给收藏接口的第二个参数
 */
suspend fun collectKeyboard(id: Int, cat: Int) {
    val request = HttpRequestManger.getInstance()
    // The result is dropped, so callers get no signal when collecting fails.
    request.hotKeyCollect(id, cat)
}
