package com.dravovel.mobileirdc.event

/**
 * @desc 悬浮view 创建回调
 */
interface OnFloatViewCreateListener {

    /**
     * @param createResult 创建成功回调true，否则false
     */
    fun onFloatViewCreateState(createResult: Boolean, tag: String)

}
