/*
 * Error handler that prints the stack trace, then reconnects the WebSocket anyway.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage

internal val pingDispatchDataListErrorHandler: (Throwable) -> Unit = {
    it.printStackTrace()
    MobileirdcWebSocketManage.getInstance()
        .connect()
}
