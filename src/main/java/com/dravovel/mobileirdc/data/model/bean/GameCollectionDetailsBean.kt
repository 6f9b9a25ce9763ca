package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** A selected collection of games on the home page. */
@Keep
data class GameCollectionDetailsBean(
    var id: Int = 0,
    var name: String = ""
) {
    /** The collections of a home module, as the compilation list sends them. */
    @Keep
    data class ListData(var list: List<GameCollectionDetailsBean>? = null)
}
