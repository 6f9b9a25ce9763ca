/*
 * Calls the task-center finish endpoint for one task id, then stores that id and the raw result on
 * the view model, id first.
 */
package com.dravovel.mobileirdc.ui.activity

import com.dravovel.mobileirdc.data.request.HttpRequestManger

internal class TaskCenterFinishAction(
    private val id: Int?,
    private val viewModel: WelfareViewModel
) {

    suspend fun execute() {
        val result = HttpRequestManger.instance().taskCenterFinish(id)
        viewModel.taskCenterFinishId.value = id
        viewModel.taskCenterFinishResult.value = result
    }
}
