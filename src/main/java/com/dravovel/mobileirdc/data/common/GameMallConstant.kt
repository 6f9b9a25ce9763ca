package com.dravovel.mobileirdc.data.common

import android.content.Context
import com.dravovel.mobileirdc.R

/** The game-mall tab that HomeFragment appends to the server's tabs: it is known by its title. */
object GameMallConstant {

    fun gameMallText(context: Context): String = context.getString(R.string.game_mall)
}
