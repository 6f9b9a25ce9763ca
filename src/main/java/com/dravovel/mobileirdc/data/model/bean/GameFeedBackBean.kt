package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** A tag the user can pick when rating a session; star_num lists the ratings it belongs to ("3;4"). */
@Keep
data class GameFeedBackBean(
    var id: Int = 0,
    var label: String? = null,
    var star_num: String? = null
)
