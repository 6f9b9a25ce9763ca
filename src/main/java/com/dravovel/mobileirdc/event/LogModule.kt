package com.dravovel.mobileirdc.event

/**
 * Holds integer module identifiers for logged events, such as app launch.
 */
object LogModule {

    /**
     * 启动app，进入登录界面
     */
    const val APP_LAUNCHER = 100002

    const val APP_START = 100003

    const val APP_UPDATE = 100004
}
