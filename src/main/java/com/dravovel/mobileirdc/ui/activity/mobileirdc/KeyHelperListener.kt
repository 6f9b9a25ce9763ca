/*
 * Turns rocker and keyboard codes into WebRTC key bytes and sends them to the remote desktop
 * manager. Moves and multi-key presses add key messages, and release removes all rocker key
 * messages.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import com.dravovel.mobileirdc.app.utils.KeyCommandMappingByWebRTC
import com.dravovel.mobileirdc.ui.view.jview.KeyboardController

/**
 * 虚拟辅助监听器
 */
class KeyHelperListener : KeyboardController.RockerKeyListener {
    // 按键按下时调用
    override fun onRockerMove(code: Int) {
        // The !! throws if the code has no entry in keyCodeMap.
        val keyCode = KeyCommandMappingByWebRTC.keyCodeMap[code]!!
        RemoteDesktopManage.get().addRockerKeyEventMessage(byteArrayOf(keyCode))
    }

    // 摇杆区域释放事件
    override fun onRockerFinish() {
        RemoteDesktopManage.get().remoteAllRockerKeyEventMessage()
    }

    // 多个按键同时按下时的回调
    override fun onMultipleKeyDown(vararg keyCommandCode: Int) {
        // Builds one byte per code, in argument order, and sends them as one message. With no
        // codes, an empty array is sent.
        var wsdList = ByteArray(0)
        for (string in keyCommandCode) {
            val keyCode = KeyCommandMappingByWebRTC.keyCodeMap[string]!!
            wsdList += keyCode
        }
        RemoteDesktopManage.get().addRockerKeyEventMessage(wsdList)
    }
}
