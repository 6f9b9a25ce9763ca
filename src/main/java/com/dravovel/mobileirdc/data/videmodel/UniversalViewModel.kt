/*
 * Gives observers the outcome of a redemption-code exchange. exchangeRedemptionCode starts the
 * request in rxLifeScope, and its two blocks publish either the server's BaseResult or null to
 * redemptionLiveData.
 */
package com.dravovel.mobileirdc.data.videmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

class UniversalViewModel : BaseViewModel() {
    val redemptionLiveData = MutableLiveData<BaseResult<Any?>>()

    // 兑换兑换码，请求失败时发送 null
    fun exchangeRedemptionCode(redemptionCode: String) {
        rxLifeScope.launch(
            {
                redemptionLiveData.value =HttpRequestManger.getInstance().exchangeRedemptionCode(redemptionCode)
            },
            {
                // Observers must treat a null value as a failed request, which is different from a
                // result whose payload is null.
                redemptionLiveData.value = null
            }
        )
    }
}
