package com.dravovel.mobileirdc.data.common

import android.content.Context
import com.dravovel.mobileirdc.R

/** The game mall: its name, under which the home tab and the in-game shop page show it. */
object GameMallConstant {
    fun gameMallText(context: Context): String = context.getString(R.string.game_mall)
}
