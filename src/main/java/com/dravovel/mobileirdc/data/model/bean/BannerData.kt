package com.dravovel.mobileirdc.data.model.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** A banner: its picture and the page it opens. */
@Keep
@Parcelize
data class BannerData(
    var id: Int = 0,
    var title: String = "",
    var img_url: String = "",
    var link_url: String = ""
) : Parcelable {
    /** The form pages and dialogs build a banner in: a unique key, the id, the link, the title, the picture, then two numbers the web screen does not read. */
    constructor(key: String, id: Int, link_url: String, title: String, img_url: String, sort: Int, type: Int) :
        this(id, title, img_url, link_url)
}
