/*
 * Sends a bare question_collection_bottom_dialog log carrying only the caller's event code.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * 问卷收集弹窗点击
 */
suspend fun sendQuestionCollectionBottomDialogLog(eventCode: Int) {
    HttpRequestManger.getInstance().sendSimpleLog("question_collection_bottom_dialog", eventCode)
}
