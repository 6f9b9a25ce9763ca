/*
 * Carries a binding reply parsed by Gson: isBind is an Int flag, and name and number fill
 * userCardName and userCardNumber.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReceiveChAuthentication(
    @SerializedName(value = "is_bind")
    val isBind: Int,
    @SerializedName(value = "name")
    val userCardName: String,
    @SerializedName(value = "number")
    val userCardNumber: String,
    @SerializedName(value = "bind_info")
    val bindInfo: String,
)
