package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** A game that a circle post can be about; the post's game row names its logo and name as icon and name too. */
@Keep
data class CircleGameListBean(
    var id: Int? = null,
    var gameName: String? = null,
    var gameLogo: String? = null
) {
    val name: String? get() = gameName
    val icon: String? get() = gameLogo
}
