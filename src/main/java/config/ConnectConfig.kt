package config

import com.dravovel.mobileirdc.app.base.AppDatabase

/** The connection being started, as the current connect config stores it. */
class ConnectConfig {
    /** Whether this connection takes up a game that was already running (a reconnect). */
    fun isContinueGame(): Boolean =
        AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()?.isReconnect ?: false
}
