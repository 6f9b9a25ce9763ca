package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/**
 * The envelope ResponseParser reads: code 0 with data is success, else msg says why.
 */
@Keep
data class Response<T>(
    var code: Int = 0,
    var msg: String? = null,
    var data: T? = null
)
