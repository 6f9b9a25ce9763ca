package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** All comments of a game (GameCommentAllResultParser). */
@Keep
class GameCommentAllBean
