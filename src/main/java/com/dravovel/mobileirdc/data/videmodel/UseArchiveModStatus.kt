package com.dravovel.mobileirdc.data.videmodel

/**
 * Outcomes of using an archive mod, per the entry comments.
 */
enum class UseArchiveModStatus {
    RESTART_GAME,  //重启游戏
    USE_MOD,    //使用MOD
    FAILED  //失败
}
