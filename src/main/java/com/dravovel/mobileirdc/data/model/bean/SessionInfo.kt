/*
 * Holds a code and message pair, read under their own names.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

@Keep
data class SessionInfo(
    val code: Int,
    val message: String
)
