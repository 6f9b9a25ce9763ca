package com.dravovel.mobileirdc.data.model.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** An entrance (ad slot or pay button) at a position of the app, and the page or pay kind it opens. */
@Keep
@Parcelize
data class PayEntranceAppBean(
    var id: Int = 0,
    var position: Int = 0,
    var status: Int = 0,
    var payKind: Int = 0,
    var payName: String = "",
    var payUrl: String = "",
    var activeId: Int = 0,
    var url: String = ""
) : Parcelable
