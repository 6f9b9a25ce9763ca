package com.dravovel.mobileirdc.app.manage

import com.dravovel.mobileirdc.data.common.QueueEventConfig
import org.json.JSONObject

/**
 * What DisPatchCenterManage reports of the queue: its steps, each place in it (the on_queue body),
 * the idle servers to choose from, that a device was handed out (ready to connect the room server),
 * a logout, an error (its code) and the socket's close.
 */
interface DisPatchCenterManageListener {
    fun onQueueEvent(event: QueueEventConfig)
    fun onQueue(isFirstQueue: Boolean, body: JSONObject)
    fun onDispatchList(body: JSONObject)
    fun onReadyToConnect()
    fun onLogout()
    fun onError(code: Int)
    fun onClose()
}
