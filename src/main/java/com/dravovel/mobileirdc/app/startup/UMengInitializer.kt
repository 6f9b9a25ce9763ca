/*
 * Runs after ChannelConfigInitializer. AppConfig.preInit always runs. The full AppConfig.init runs
 * only when the stored privacy_authorization_state is false; a missing value defaults to true,
 * which skips it.
 */
package com.dravovel.mobileirdc.app.startup

import android.content.Context
import androidx.startup.Initializer
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.app.utils.AppConfig

class UMengInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        initAnalytics(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(ChannelConfigInitializer::class.java)

    /**
     * 初始化UM统计
     */
    fun initAnalytics(context: Context) {
        AppConfig.preInit(context)
        if (!SPStaticUtils.getBoolean("privacy_authorization_state", true)) {
            AppConfig.init(context)
        }
    }
}
