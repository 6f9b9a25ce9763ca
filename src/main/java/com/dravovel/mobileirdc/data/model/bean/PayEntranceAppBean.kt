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
    var url: String = "",
    /** The game whose time the entrance sells (a game's welfare task); empty for the others. */
    var gameId: String = ""
) : Parcelable {
    /**
     * The form the app builds an entrance in: the 4th value is the page it opens, or for a game's
     * time (the game 10th) the device group whose prices that page shows; the values left -1 or
     * "" (the 8th, 9th and 11th to 16th) are not read.
     */
    constructor(
        id: Int, position: Int, status: Int, payUrl: String, payKind: Int, payName: String, activeId: Int,
        i8: Int, s9: String, gameId: String, s11: String, i12: Int, s13: String, s14: String, s15: String, s16: String
    ) : this(id, position, status, payKind, payName, payUrl, activeId, gameId = gameId)
}
