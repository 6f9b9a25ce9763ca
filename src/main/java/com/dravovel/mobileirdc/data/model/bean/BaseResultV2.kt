package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/**
 * The envelope of the v2 game API: code 0 is success, data the payload.
 */
@Keep
data class BaseResultV2<T>(
    var code: Int,
    var message: String?,
    var data: T
)
