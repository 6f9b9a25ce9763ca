/*
 * Compile-time ad constants: one app id per platform and three position ids, for short time, low
 * balance and queue priority.
 */
package com.dravovel.mobileirdc.ext.advertise

/**
 * 配置文件
 */
object ADConfig {

    const val APPID_YOULIANGHUI = "1200328919"
    const val SLOT_AD_APP_ID = "5171311"


    //优量汇的广告位
    const val POSID_YOULIANGHUI_POOR_TIME = "4072553960127398"//时长不足
    const val POSID_YOULIANGHUI_INSUFFICIENT_BALANCE = "4012658950031712"//余额不足看广告
    const val POSID_YOULIANGHUI_QUEUE_PRIORITY = "5092156971862749"//优先排队看广告

}
