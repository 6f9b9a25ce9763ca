package com.dravovel.mobileirdc.data.model.bean.v2

import androidx.annotation.Keep

/**
 * The home page's promoted records, each a game placed in a module (a row of the home page).
 */
@Keep
data class SpareadRecordListData(
    var records: List<SpareadRecord>? = null
) {
    fun getSpareadRecords(): List<SpareadRecord>? = records

    /** Open: an ad record (SpareadRecordWithAD) is a record too. */
    @Keep
    open class SpareadRecord(
        var id: Int = 0,
        var spareadId: Int = 0,
        var spareadModelId: Int = 0,
        var gameId: Int = 0,
        var showKind: Int = 0,
        var showH: Int = 0,
        var gamePic: String = "",
        var contentId: Int = 0,
        var game: SpareadGame = SpareadGame(),
        var spareadModule: SpareadModule = SpareadModule()
    ) {
        // home: the text under the game's name, its account label and the page a web record opens
        var gameInfo: String = ""
        var tag: String = ""
        var showH5Url: String = ""

        @Keep
        data class SpareadModule(
            var id: Int = 0,
            var name: String = "",
            var nameSwitch: Int = 0,
            var moduleType: Int = 0,
            var index: Int = 0
        )
    }
}
