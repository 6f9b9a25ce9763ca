/*
 * Reads the current connect configuration from the app database, synchronously on the calling
 * thread.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.tencent

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.db.CurrentConnectConfig

internal object CurrentConnectConfigProvider : () -> CurrentConnectConfig{
    override fun invoke(): CurrentConnectConfig {
        // The !! throws NullPointerException when no current config is stored.
        return AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()!!
    }
}
