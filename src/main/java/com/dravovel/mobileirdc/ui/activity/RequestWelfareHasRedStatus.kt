/*
 * Decides whether one welfare section needs a red dot and posts that flag to the matching view
 * model field. Type 1 checks today's sign-in count, type 2 scans the punch-in calendar, and type 3
 * compares summed task targets with summed progress. Any other type posts nothing.
 */
package com.dravovel.mobileirdc.ui.activity

import com.dravovel.mobileirdc.data.request.HttpRequestManger

internal suspend fun requestWelfareHasRedStatus(model: WelfareViewModel, type: Int) {
    var hasRed = true
    when (type) {
        1 -> {
            val response = HttpRequestManger.getInstance().signInfo()
            // The dot shows only when nothing has been signed today; a count of 1 or more clears
            // it.
            hasRed = response.data.todayCount == 0
            model.signInRedStatus.postValue(hasRed)
        }

        2 -> {
            val response = HttpRequestManger.getInstance().punchInCalendar()
            // Starts clear; any calendar entry with a non-empty date and status 1 turns it on.
            hasRed = false
            response.data.forEach { calendar ->
                if (calendar.getDate()?.isNotEmpty() == true && calendar.getStatus() == 1) {
                    hasRed = true
                }
            }
            model.punchInRedStatus.postValue(hasRed)
        }

        3 -> {
            val taskItems = HttpRequestManger.getInstance().taskCenterItems().data
            val progresses = HttpRequestManger.getInstance().taskProgress().data
            // Example: targets 3 and 5 with progress 3 and 4 give totals 8 and 7, so the dot
            // shows.
            var totalTarget = 0
            var totalProgress = 0
            taskItems.forEach { item ->
                totalTarget += item.getTargetCount()!!
                val taskId = item.getTaskId()
                // Each progress entry whose id matches adds to the total and copies its count and
                // status onto the task item.
                progresses.forEach { progress ->
                    if (taskId == progress.getTaskId()) {
                        totalProgress += progress.getCount()!!
                        item.setProgress(progress.getCount())
                        item.setState(progress.getStatus())
                    }
                }
            }
            // Red dot shows while the summed progress has not reached the summed targets
            hasRed = totalProgress != totalTarget
            model.taskRedStatus.postValue(hasRed)
        }
    }
}
