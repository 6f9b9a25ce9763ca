/*
 * Parcelable logo record holding a numeric uid, a url and a status.
 */
package com.dravovel.mobileirdc.data.model.bean.v2

import android.os.Parcelable
import androidx.annotation.Keep

@Keep
@kotlinx.parcelize.Parcelize
data class LogoDetail2(
    val uid: Long,
    val url: String,
    val status: String
) : Parcelable
