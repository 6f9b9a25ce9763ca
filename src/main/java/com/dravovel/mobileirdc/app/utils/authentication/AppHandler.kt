package com.dravovel.mobileirdc.app.utils.authentication

import com.dravovel.mobileirdc.ui.activity.AuthenticationActivity

/**
 * Hands the face-check sign on to the real-name screen, which then asks for the face id.
 */
class AppHandler(private val activity: AuthenticationActivity) {
    fun handleData(mode: String, sign: String) {
        activity.getFaceId(sign)
    }
}
