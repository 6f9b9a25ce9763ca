package com.dravovel.mobileirdc.ui.dialog

import androidx.databinding.BaseObservable

    /**
     * Data class equality covers all four fields, so two tags with the same text but different
     * checked state are not equal; checked is mutable.
     */
    data class HaveFunFullTag (
        val tag:String,
        val tagCount: Int =0,
//        是否是存档的mod
        val isArchiveModTag:Boolean =false,
        var checked: Boolean = false
    ) : BaseObservable() {

        // 标签数量显示文本，如 "(3)"
        val tagCountText: String
            get() = "($tagCount)"

        // The names the tab layout binds: the tag, its count text, and the count only on mod tags
        val tagName: String get() = tag
        val countText: String get() = tagCountText
        val isCountVisible: Boolean get() = isArchiveModTag

}
