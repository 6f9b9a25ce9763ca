/*
 * Requests the task-center award for one task id and publishes to the view model whether the
 * response code was zero.
 */
package com.dravovel.mobileirdc.ui.activity

import com.dravovel.mobileirdc.data.request.HttpRequestManger

internal class TaskCenterAwardAction(
    private val id: Int?,
    private val viewModel: WelfareViewModel
) {

    suspend fun execute() {
        val result = HttpRequestManger.instance().taskCenterAward(id)
        viewModel.taskCenterAwardSuccess.value = (result.code == 0)
    }
}
