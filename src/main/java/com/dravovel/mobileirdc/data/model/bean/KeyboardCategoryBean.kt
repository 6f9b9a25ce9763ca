package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

/** A category of the shared keyboard layouts, with how many layouts it holds. */
@Keep
data class KeyboardCategoryBean(
    var id: Int = 0,
    var name: String = "",
    var detailCount: Int = 0
)
