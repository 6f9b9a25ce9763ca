package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame

/** One page of a game list (by type, tag or search). */
@Keep
data class GameListForType(
    var games: List<SpareadGame>? = null,
    var total: Int = 0
)
