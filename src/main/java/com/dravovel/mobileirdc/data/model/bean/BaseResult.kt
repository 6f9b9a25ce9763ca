/*
 * Wraps a server reply and maps its code, message, info and data onto the BaseResponse accessors
 * that the network layer reads.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep
import com.dravovel.mobileirdc.mvvm.network.BaseResponse

@Keep
data class BaseResult<T>(
    var code: Int,
    var message: String,
    var info: String,
    var data: T
) : BaseResponse<T>() {
    override fun getResponseCode(): Int {
        return code
    }

    override fun getResponseData(): T {
        return data
    }

    override fun getResponseInfo(): String {
        return info
    }

    override fun getResponseMsg(): String {
        return message
    }

    /**
     * Only code 0 counts as success; every other value is a failure.
     */
    override fun isSucces(): Boolean {
        return code == 0
    }
}
