/*
 * Asks the server whether a cancellation record exists and publishes the answer through
 * isExistsLiveData.
 */
package com.dravovel.mobileirdc.ui.activity

import androidx.lifecycle.rxLifeScope

import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

import org.json.JSONObject

class SystemSettingModel : BaseViewModel() {

    /**
     * Holds true or false from the server's is_exists flag, or null when the request returns a
     * non-zero code.
     */
    val isExistsLiveData = SingleLiveEvent<Boolean?>()

    /** Raised when the personalised-recommendation switch is toggled. */
    val personalizedState = SingleLiveEvent<Boolean>()

    fun cancellationRetrieve() {
        rxLifeScope.launch {

            val cancellationRetrieve: BaseResult<Any> =
                HttpRequestManger.getInstance().cancellationRetrieve()

            // Code 0 means success, and data is then parsed as a JSON string; when data is null,
            // nothing is posted.
            if (cancellationRetrieve.code == 0) {
                cancellationRetrieve.data?.let {
                    val retrieveResult = JSONObject(it as String)
                    isExistsLiveData.value = retrieveResult.getBoolean("is_exists")
                }
            } else {
                isExistsLiveData.value = null
            }
        }
    }

}
