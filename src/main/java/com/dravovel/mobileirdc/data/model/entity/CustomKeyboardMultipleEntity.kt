/*
 * Wraps one of several keyboard sources as a multi-type list item for the com.chad.library
 * adapter. Each constructor stores exactly one source and sets the matching item type, so an
 * adapter reads itemType and then calls the one getter whose field is set, while the other getters
 * return null. No setter exists, so the type and source are fixed once the item is built.
 */
package com.dravovel.mobileirdc.data.model.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dravovel.mobileirdc.data.model.bean.CollectCustomKeyboard
import com.dravovel.mobileirdc.data.model.bean.KeyboardCategoryBean
import com.dravovel.mobileirdc.data.model.bean.ServerCustomKeyboard
import java.io.File

class CustomKeyboardMultipleEntity : MultiItemEntity {

    /**
     * Defaults to SINGLE_KEYBOARD_LIST, but every constructor overwrites it.
     */
    private var mType = SINGLE_KEYBOARD_LIST
    private var mCollectCustomKeyboard: CollectCustomKeyboard? = null
    private var mKeyboardCategoryBean: KeyboardCategoryBean? = null
    private var mServerCustomKeyboard: ServerCustomKeyboard? = null
    /**
     * 本地自定义键盘配置
     */
    private var mLocalCustomKeyboardFile: File? = null
    /**
     * Only the two-argument File constructor sets this; otherwise it stays null.
     */
    var keyBoardType: Int? = null

    companion object {
        const val SINGLE_CATEGORY = 1
        const val SINGLE_KEYBOARD_LIST = 2
        const val SINGLE_CUSTOM_KEYBOARD = 3
        const val SINGLE_COLLECT_KEYBOARD = 4
        const val SINGLE_LOCAL_CUSTOM_KEYBOARD = 5
    }

    /**
     * A category bean yields SINGLE_KEYBOARD_LIST, so getCategoryData is the non-null getter for
     * that type.
     */
    constructor(keyboardMultipleEntity: KeyboardCategoryBean) {
        mType = SINGLE_KEYBOARD_LIST
        this.mKeyboardCategoryBean = keyboardMultipleEntity
    }

    fun getCategoryData(): KeyboardCategoryBean? {
        return mKeyboardCategoryBean
    }

    fun getCollectCustomKeyboardData(): CollectCustomKeyboard? {
        return mCollectCustomKeyboard
    }

    fun getLocalCustomKeyboardFile(): File? {
        return mLocalCustomKeyboardFile
    }

    fun getServerCustomKeyboardData(): ServerCustomKeyboard? {
        return mServerCustomKeyboard
    }

    override val itemType: Int
        get() = mType

    constructor(serverCustomKeyboard: ServerCustomKeyboard) {
        mType = SINGLE_CUSTOM_KEYBOARD
        this.mServerCustomKeyboard = serverCustomKeyboard
    }

    constructor(collectCustomKeyboard: CollectCustomKeyboard) {
        mType = SINGLE_COLLECT_KEYBOARD
        this.mCollectCustomKeyboard = collectCustomKeyboard
    }

    constructor(localCustomKeyboardFile: File, keyBoardType: Int) {
        mType = SINGLE_LOCAL_CUSTOM_KEYBOARD
        this.mLocalCustomKeyboardFile = localCustomKeyboardFile
        this.keyBoardType = keyBoardType
    }

    /**
     * Gives the same item type as the two-argument form, but keyBoardType stays null.
     */
    constructor(localCustomKeyboardFile: File) {
        mType = SINGLE_LOCAL_CUSTOM_KEYBOARD
        this.mLocalCustomKeyboardFile = localCustomKeyboardFile
    }
}
