/*
 * Submits a task to the server and calls onTaskSubmitted only when the response code is 0; any
 * other code is ignored.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * 任务完成后统一上报服务器，成功后通知 model
 */
suspend fun submitTask(taskType: Int, taskValue: Int, model: AppViewModel) {
    val httpTask =
        HttpRequestManger.getInstance().userTask(taskType, taskValue)
    if (httpTask.code == 0) {
        model.onTaskSubmitted()
    }

}
