/*
 * Fetches one server category's keyboard list through the shared request manager in a single
 * suspending call.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.ServerCustomKeyboard
import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * 拉取服务器上某分类的键盘列表
 * @param cat 分类 ID
 * @return 服务端返回的键盘列表
 */
suspend fun fetchServerCustomKeyboard(cat: Int): BaseResult<List<ServerCustomKeyboard>> {
    val request = HttpRequestManger.getInstance()
    // Neither cat nor the result code is checked here.
    return request.getCustomKeyboardByCategoryId(cat)
}
