/*
 * Submits task type 2 with value 3 and discards the response.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * 以固定参数提交任务
 */
suspend fun submitTaskDefault() {
    HttpRequestManger.getInstance().userTask(2, 3)
}
