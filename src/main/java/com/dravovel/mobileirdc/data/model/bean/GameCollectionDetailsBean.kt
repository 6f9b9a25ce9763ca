package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** A selected collection of games on the home page; [url] is the page that shows it. */
@Keep
data class GameCollectionDetailsBean(
    var id: Int = 0,
    var name: String = "",
    var url: String = "",
    var pic: String = ""
) {
    /** The collections of a home module, as the compilation list sends them. */
    @Keep
    data class ListData(var list: List<GameCollectionDetailsBean>? = null)
}
