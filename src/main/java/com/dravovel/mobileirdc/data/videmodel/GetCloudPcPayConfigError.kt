/*
 * Any Throwable stores 0 under close_weixin_pay; the error itself is ignored.
 */
package com.dravovel.mobileirdc.data.videmodel

import com.blankj.utilcode.util.SPStaticUtils


object GetCloudPcPayConfigError : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        SPStaticUtils.put("close_weixin_pay", 0)
    }
}
