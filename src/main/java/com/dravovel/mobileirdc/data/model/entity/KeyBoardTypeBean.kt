package com.dravovel.mobileirdc.data.model.entity

/**
 * What the keyboard picker hands back through KeyboardViewModel.onKeyboardResultLiveData: the
 * action chosen (SelectKeyboardDialog1's RESULT_* values) and the keyboard type it applies to.
 */
data class KeyBoardTypeBean(val result: Int, val keyBoardType: Int)
