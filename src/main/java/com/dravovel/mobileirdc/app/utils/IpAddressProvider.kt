package com.dravovel.mobileirdc.app.utils

import com.dravovel.mobileirdc.app.base.AppDatabase

/** The address of the cloud machine the current session streams from ("ip:port" in its connect config). */
object IpAddressProvider {
    fun getIpAddress(): String =
        AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
            ?.serverLinkIP?.substringBefore(':')?.ifEmpty { null } ?: "127.0.0.1"
}
