package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/**
 * A created pay order: [orderNumber] is what the order-status query takes, [resignData] the
 * signed parameters handed to the Alipay or WeChat Pay SDK.
 */
@Keep
data class PayDto(
    var orderNumber: String = "",
    var resignData: String = ""
)
