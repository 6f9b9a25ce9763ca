package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** The games the user often plays (GameOftenPlayListParser). */
@Keep
class GameOftenPlayListData
