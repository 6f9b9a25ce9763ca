package com.dravovel.mobileirdc.ui.activity.mobileirdc

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.CollectCustomKeyboard
import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * Loads the keyboards the user has collected.
 */
suspend fun myCollectKeyboardDeferred(): BaseResult<List<CollectCustomKeyboard>> =
    HttpRequestManger.getInstance().getMyCollectKeyboardList()
