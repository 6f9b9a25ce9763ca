package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** One player pictured in a "who is playing / who booked" strip: the picture's address. */
@Keep
data class IndexPlayersTip(val avatar: String = "")
