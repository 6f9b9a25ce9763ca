/*
 * Error callback that reports a failed queue-info lookup to the websocket manager, with null
 * details and the same connect config.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.data.model.bean.db.CurrentConnectConfig

private class RequestHaimaQueueInfoErrorHandler(private val config: CurrentConnectConfig) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        // 查询队列任务信息失败
        MobileirdcWebSocketManage.getInstance().onHaimaQueueInfoResult(false, null, config)
    }
}
