package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/**
 * The Haima cloud service's envelope: its payload is [details], not data.
 */
@Keep
data class BaseHaiMaYunResult<T>(
    var details: T? = null
)
