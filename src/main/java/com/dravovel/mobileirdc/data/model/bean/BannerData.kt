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
) : Parcelable
