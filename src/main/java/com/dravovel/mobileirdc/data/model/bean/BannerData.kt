package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** A banner: its picture and the page it opens. */
@Keep
data class BannerData(
    var id: Int = 0,
    var title: String = "",
    var img_url: String = "",
    var link_url: String = ""
)
