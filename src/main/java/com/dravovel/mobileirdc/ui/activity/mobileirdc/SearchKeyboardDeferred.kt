package com.dravovel.mobileirdc.ui.activity.mobileirdc

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.ServerCustomKeyboard
import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * Searches the server keyboards by name.
 */
suspend fun searchKeyboardDeferred(name: String): BaseResult<List<ServerCustomKeyboard>> =
    HttpRequestManger.getInstance().getKeyboardListByName(name)
