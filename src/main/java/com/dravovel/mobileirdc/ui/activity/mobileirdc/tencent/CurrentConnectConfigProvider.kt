package com.dravovel.mobileirdc.ui.activity.mobileirdc.tencent

import com.dravovel.mobileirdc.app.base.AppDatabase
import entity.ConnectConfig

internal object CurrentConnectConfigProvider : () -> ConnectConfig{
    override fun invoke(): ConnectConfig {
        // Throws NullPointerException when no connect config is stored.
        return AppDatabase.getInstance().connectDao().getConnectConfig()!!
    }
}
