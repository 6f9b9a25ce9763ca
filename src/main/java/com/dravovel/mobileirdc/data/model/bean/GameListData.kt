package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/**
 * An item of the game list GameListListParser reads; nothing reads its fields.
 */
@Keep
class GameListData
