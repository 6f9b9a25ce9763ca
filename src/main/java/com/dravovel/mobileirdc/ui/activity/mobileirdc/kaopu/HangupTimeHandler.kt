/*
 * Handles a hang-up time result: a positive value is formatted and sent through the WebSocket
 * manager, anything else shows a failure toast.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.kaopu

import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.app.manage.AppManager
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage

object HangupTimeHandler : (Long) -> Unit {
    override fun invoke(hangupTime: Long) {
        // Zero or negative values count as failure.
        if (hangupTime > 0) {
            val time: String = AppManager.Instance.formatTime(hangupTime)
            MobileirdcWebSocketManage.getInstance().sendMessage(2, time)
        } else {
            ToastUtils.showShort("挂机失败")
        }
    }
}
