package com.dravovel.mobileirdc.app.utils

import android.content.Context

/**
 * 友盟统计配置. The analytics SDK is not part of this build: preInit/init only record that they ran,
 * so the privacy-consent order of UMengInitializer still holds.
 */
object AppConfig {
    var isPreInit = false
        private set
    var isInit = false
        private set

    fun preInit(context: Context) {
        isPreInit = true
    }

    fun init(context: Context) {
        isInit = true
    }
}
