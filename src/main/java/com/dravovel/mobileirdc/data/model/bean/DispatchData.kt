package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** A dispatch (queue) server, with the address of its backup. */
@Keep
data class DispatchData(
    var name: String = "",
    var dispatchAddress: String = "",
    var dispatchAddressBackUp: String = ""
)
