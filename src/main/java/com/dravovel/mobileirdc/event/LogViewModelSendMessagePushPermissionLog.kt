/*
 * Reports the push-permission value as a simple log event named message_push_permission.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendMessagePushPermissionLog(permission: Int) {
    HttpRequestManger.getInstance().sendSimpleLog("message_push_permission",permission)
}
