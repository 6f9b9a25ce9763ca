package com.dravovel.mobileirdc.data.common

/**
 * 各个模块在推广时定义的开关配置
 */
object SpareadModuleConfig {

    /**模块名称开关**/
    //模块名称开关：关闭
    const val name_off = 1

    //模块名称开关：开启
    const val name_on = 2

    /**模块种类开关**/
    //模块种类开关：广告通道
    const val kind_ad = 1

    //模块种类开关：游戏
    const val kind_game = 2


}
