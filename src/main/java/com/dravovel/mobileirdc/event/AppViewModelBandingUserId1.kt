/*
 * Sends the user info id and customer id to the sign-up tracking request.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun bandingUserIdTask(userInfoId: String, customerId: String) {
    HttpRequestManger.getInstance().buriedTrackSignUp(userInfoId, customerId)
}
