/*
 * Keeps the chosen payment method as one integer under a single key in the blankj in-memory cache;
 * the setters overwrite it and clearPayState removes it.
 */
package com.dravovel.mobileirdc.app.utils

import com.blankj.utilcode.util.CacheMemoryStaticUtils


object PayUtils {
    /**
     * 清除支付状态
     */
    fun clearPayState() {
        CacheMemoryStaticUtils.remove("paystate")
    }

    /**
     * 设置支付状态为：微信支付
     */
    fun setWeiXinPay() {
        CacheMemoryStaticUtils.put("paystate", PayUtils.weixinPay)
    }

    /**
     * 设置支付状态为 支付宝支付
     */
    fun setAliPay() {
        CacheMemoryStaticUtils.put("paystate", PayUtils.alipay)
    }

    /**
     * 获取当前支付方式
     */
    fun getPayType(): Int {
        // With no stored value, such as after clearPayState, this returns weixinPay, which is 2.
        return CacheMemoryStaticUtils.get("paystate", PayUtils.weixinPay)
    }

    val alipay: Int = 1

    val weixinPay: Int = 2
}
