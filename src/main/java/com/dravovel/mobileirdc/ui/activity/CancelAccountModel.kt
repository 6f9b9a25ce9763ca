/*
 * Submits or withdraws an account-cancellation request through HttpRequestManger inside
 * rxLifeScope coroutines, and reports each outcome as a Boolean on its own SingleLiveEvent for the
 * screen to observe.
 */
package com.dravovel.mobileirdc.ui.activity

import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

class CancelAccountModel: BaseViewModel() {
    val cancellationSubmitLiveData = SingleLiveEvent<Boolean>()
    val cancellationCancelLiveData = SingleLiveEvent<Boolean>()

    /**
     * 撤销注销申请
     */
    fun cancellationCancel() {
        rxLifeScope.launch {
            val resp = HttpRequestManger.getInstance().cancellationCancel()
            // A response code of 0 posts true and any other code posts false, so observers learn
            // only success or failure, not the code itself.
            if (resp.code == 0) {
                cancellationCancelLiveData.value = true
            } else {
                cancellationCancelLiveData.value = false
            }
        }
    }

    /**
     * 提交注销申请
     */
    fun cancellationSubmit() {
        rxLifeScope.launch {
            val resp = HttpRequestManger.getInstance().cancellationSubmit()
            if (resp.code == 0) {
                cancellationSubmitLiveData.value = true
            } else {
                cancellationSubmitLiveData.value = false
            }
        }
    }
}
