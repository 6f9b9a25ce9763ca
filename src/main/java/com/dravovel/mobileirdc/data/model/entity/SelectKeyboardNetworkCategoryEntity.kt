/*
 * Pairs a keyboard category with a changeable item type for a multi-type adapter, so the same
 * category can be shown as either default or selected. The type starts at POSITION_DEFAULT unless
 * one is given, and setCategoryType can change it later.
 */
package com.dravovel.mobileirdc.data.model.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dravovel.mobileirdc.data.model.bean.KeyboardCategoryBean

class SelectKeyboardNetworkCategoryEntity : MultiItemEntity {
    var keyboardCategoryBean: KeyboardCategoryBean
    private var categoryType: Int

    constructor(keyboardCategoryBean: KeyboardCategoryBean) {
        this.keyboardCategoryBean = keyboardCategoryBean
        categoryType = POSITION_DEFAULT
    }

    /**
     * Accepts any Int, and the adapter sees the new value through itemType.
     */
    fun setCategoryType(itemType: Int) {
        categoryType = itemType
    }

    override val itemType: Int
        get() = categoryType

    constructor(itemType: Int, keyboardCategoryBean: KeyboardCategoryBean) {
        this.categoryType = itemType
        this.keyboardCategoryBean = keyboardCategoryBean
    }

    companion object {
        const val POSITION_DEFAULT = 0
        const val POSITION_SELECT = 1
    }

}
