package com.dravovel.mobileirdc.app.utils

/**
 * The rocker's key codes as the bytes RemoteDesktopManage sends over the own-engine (WebRTC) data
 * channel. The rocker already gives codes of USBKeyBoardMapping.keyCommand's scheme (A 0x01,
 * D 0x04, S 0x13, W 0x17, left 0x4A, right 0x4B, up 0x4C, down 0x4D), so each goes as it is.
 */
object KeyCommandMappingByWebRTC {
    val keyCodeMap: Map<Int, Byte> = listOf(1, 4, 19, 23, 74, 75, 76, 77).associateWith { it.toByte() }

    /**
     * The virtual keyboard's keys (JVkeyBean.scanCode: the PC's scan codes) as the codes a physical
     * key of the same name sends: scan code -> Windows key code (KeyCommandMappingByTencent) ->
     * the Android key of that Windows code (USBKeyBoardMapping.tencentKeyCommand; where two share
     * one, the lower Android code, so both Alts are the left one) -> USBKeyBoardMapping.keyCommand.
     * Keys without a physical twin there are absent.
     */
    val scanCodeMap: Map<Int, Int> by lazy {
        val keyOfWindowsCode = USBKeyBoardMapping.tencentKeyCommand.let { keys ->
            (keys.size() - 1 downTo 0).associate { keys.valueAt(it) to keys.keyAt(it) }
        }
        val scans = KeyCommandMappingByTencent.keyCommand_spanCode_to_KeyCode
        (0 until scans.size()).mapNotNull { i ->
            keyOfWindowsCode[scans.valueAt(i)]?.let { USBKeyBoardMapping.keyCommand[it] }?.let { scans.keyAt(i) to it }
        }.toMap()
    }
}
