/*
 * Treats any failure of the backup server lookup as no backup being available.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage

fun AppViewModel.onTencentBackupServerError(it: Throwable) {
    MobileirdcWebSocketManage.getInstance().onBackupServerUnavailable()
}
