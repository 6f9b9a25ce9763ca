package com.dravovel.mobileirdc.data.videmodel

import com.blankj.utilcode.util.v0

object GetCloudPcPayConfigError : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Any failure sets close_weixin_pay to 0, whatever the throwable.
        v0.L("close_weixin_pay", 0)
    }
}
