package com.dravovel.mobileirdc.data.model.entity

/** What the keyboard picker ended with ([result], one of its RESULT_ codes) and for which keyboard type (1 keyboard, 2 handle). */
data class KeyBoardTypeBean(val result: Int, val keyBoardType: Int)
