package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData

/** A coming game users can book: when it goes online, how many booked it, and the user's booking. */
@Keep
data class NewGameBooking(
    var gameId: Int = 0,
    var gamePreorderId: Int = 0,
    var name: String = "",
    var logo: String = "",
    var picPath: String = "",
    var videoPath: String = "",
    var onLineTime: String = "",
    var virtualNum: Int = 0,
    var orderStatus: Int = 0
) {
    // home: the home module the game is shown in (its title and whether the title shows)
    var spareadModuleInfo: SpareadRecordListData.SpareadRecord.SpareadModule = SpareadRecordListData.SpareadRecord.SpareadModule()
}
