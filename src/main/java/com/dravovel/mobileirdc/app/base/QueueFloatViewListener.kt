/*
 * Handles the permission result from CloudGameFlowViewSettingDialog for the queue view. If
 * permission is granted while queueing, the queue view reopens at the last queue event. If none
 * was recorded, it uses GET_CONNECT_CONFIG. Otherwise it shows the queue view with no event.
 * Cancelling stops the queue.
 */
package com.dravovel.mobileirdc.app.base

import com.dravovel.mobileirdc.data.common.QueueEventConfig
import com.dravovel.mobileirdc.ui.dialog.CloudGameFlowViewSettingDialog

class QueueFloatViewListener(
    private val activity: BaseActivity<*, *>
) : CloudGameFlowViewSettingDialog.CloudGameFlowViewSettingDialogListener {

    override fun getPermissionSuccess() {
        // A null isQueueing counts as not queueing, so the no-event branch runs.
        if (activity.shareViewModel.isQueueing.value == true) {
            (activity.shareViewModel.showQueueEvent.value ?: QueueEventConfig.GET_CONNECT_CONFIG).apply {
                activity.showQueue(this)
            }
        }else activity.showQueue()
    }

    override fun getPermissionSuccessCancel() {
        activity.stopQueue()
    }

}
