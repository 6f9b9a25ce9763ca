/*
 * Names the four connection states a game can be in, including maintenance and upgrade.
 */
package com.dravovel.mobileirdc.data.common

enum class GameConnectStatus() {
    /**
     * 默认
     */
    DEFAULT,

    /**
     * 重新连接
     */
    RECONNECT,

    /**
     * 游戏维护中
     */
    MAINTAIN,

    /**
     * 游戏升级中
     */
    UPGRADE
}
