package com.dravovel.mobileirdc.data.model.bean.db

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import kotlinx.parcelize.Parcelize

/**
 * A game login account the assistant keeps for a game. A row of assistant_account, as its DAO reads and writes it.
 */
@Keep
@Parcelize
@Entity(tableName = "assistant_account")
data class AssistantAccountData(
    var id: Long = 0,
    var gameIcon: String = "",
    var gameId: String = "",
    var gameName: String = "",
    var gameAccount: String = "",
    var gamePassword: String = "",
    var modePath: String = "",
    var useTime: Long = 0
) : Parcelable {
    /** The game's logo, which the account list shows before the icon; not a column. */
    var gameLogo: String? = null
}
