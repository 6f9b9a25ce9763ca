package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** A face-check ticket. */
@Keep
data class FaceTicket(val value: String? = null)
