/*
 * Sends a "new_cd_key" simple log carrying the user's CD key count.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendNewUserCdKeyLog(userCdKeyCount: Int) {
    HttpRequestManger.getInstance().sendSimpleLog("new_cd_key", userCdKeyCount)
}
