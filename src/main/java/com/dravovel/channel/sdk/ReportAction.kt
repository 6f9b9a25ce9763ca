package com.dravovel.channel.sdk

/**
 * Action codes 1 to 3 are reported as plain integers, so existing values must stay stable.
 */
object ReportAction {
    const val ACTIVATION = 1// 激活
    const val PAY = 2 // 支付
    const val REGISTER = 3 // 注册

}
