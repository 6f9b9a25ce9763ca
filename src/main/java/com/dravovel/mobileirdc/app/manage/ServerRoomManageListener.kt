package com.dravovel.mobileirdc.app.manage

import com.dravovel.mobileirdc.data.model.bean.db.PlatformType
import desktop.DesktopParamsBuilder
import org.json.JSONObject

/**
 * What ServerRoomManage reports of the session: the socket's connect and close, an error (its code),
 * the desktop to stream, a third-party platform to start, a session that can be used again and the
 * results of session commands; isLongRetry says whether a dropped socket is connected again.
 */
interface ServerRoomManageListener {
    fun onConnected()
    fun onDisconnected()
    fun onError(code: Int)
    fun isLongRetry(): Boolean
    fun onDesktopParams(desktopParams: DesktopParamsBuilder)
    fun onPlatformType(platformType: PlatformType)
    fun onSessionReusable(serverSession: String)
    fun onCommandResult(json: JSONObject)
}
