/*
 * Initializes DeviceInfoHolder after AndroidUtilsInitializer. UMengInitializer depends on this
 * one, so device info is ready before analytics.
 */
package com.dravovel.mobileirdc.app.startup

import android.content.Context
import androidx.startup.Initializer
import com.dravovel.mobileirdc.data.common.DeviceInfoHolder

class ChannelConfigInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        initChannel(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(AndroidUtilsInitializer::class.java)

    /**
     * 初始化渠道配置
     */
    private fun initChannel(context: Context) {
        DeviceInfoHolder.init(context)
    }
}
