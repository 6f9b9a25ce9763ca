package com.dravovel.mobileirdc.data.model.bean.db

/**
 * @Des 第三方平台游戏类型
 */
enum class PlatformType(val type:Int) {
    /**
     * The type numbers are the values used to identify each platform, so existing numbers should
     * not be changed or reused.
     */
    UN_KNOW(0),  //未知类型
    //布卡云电脑端
    BUKA_CLOUD_PC(1),
    //布卡云游戏端
    BUKA_CLOUD_GAME(2),
    //腾讯云电脑端
    TENCENT_CLOUD_GAME(3),
    //腾讯云云游戏端
    TENCENT_PHONE_GAME(4),
    //易玩云电脑端
    EASY_PLAYER_CLOUD_GAME(5),
    // 考铺云云游戏端
    KAO_PU_PLAYER_CLOUD_GAME(6),
    //调度中心
    DIS_PATCH_CENTER(999)
}
