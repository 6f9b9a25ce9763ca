package com.dravovel.mobileirdc.app.utils

/**
 * The rocker's key codes as the bytes RemoteDesktopManage sends over the own-engine (WebRTC) data
 * channel. The rocker already gives codes of USBKeyBoardMapping.keyCommand's scheme (A 0x01,
 * D 0x04, S 0x13, W 0x17, left 0x4A, right 0x4B, up 0x4C, down 0x4D), so each goes as it is.
 */
object KeyCommandMappingByWebRTC {
    val keyCodeMap: Map<Int, Byte> = listOf(1, 4, 19, 23, 74, 75, 76, 77).associateWith { it.toByte() }
}
