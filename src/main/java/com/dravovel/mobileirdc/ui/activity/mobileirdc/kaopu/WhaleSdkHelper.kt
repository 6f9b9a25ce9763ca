package com.dravovel.mobileirdc.ui.activity.mobileirdc.kaopu

import android.app.Application
import com.briteto.jyengine.WhaleCloud
import com.dravovel.mobileirdc.data.common.ChannelManager
import com.dravovel.mobileirdc.data.network.AppConfig

/**
 * Loads the KaoPu (WhaleCloud) engine for a session: the engine asks the business server
 * (the app's API server) with the session [token] and the user as the device's SN.
 */
object WhaleSdkHelper {
    fun initialize(application: Application, token: String, userId: String, listener: WhaleCloud.OnSdkListener) {
        WhaleCloud.getInstance().sdkLoading(
            application, ChannelManager.getChannel(), AppConfig.apiBaseUrl + "/", token, userId, listener
        )
    }
}
