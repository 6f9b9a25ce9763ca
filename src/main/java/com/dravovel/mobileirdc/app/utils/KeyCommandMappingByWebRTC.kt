package com.dravovel.mobileirdc.app.utils

import android.view.KeyEvent

/**
 * The rocker's key codes as the bytes RemoteDesktopManage sends over the own-engine (WebRTC) data
 * channel. The rocker already gives codes of USBKeyBoardMapping.keyCommand's scheme (A 0x01,
 * D 0x04, S 0x13, W 0x17, left 0x4A, right 0x4B, up 0x4C, down 0x4D), so each goes as it is.
 */
object KeyCommandMappingByWebRTC {
    val keyCodeMap: Map<Int, Byte> = listOf(1, 4, 19, 23, 74, 75, 76, 77).associateWith { it.toByte() }

    /**
     * The virtual keyboard's keys (JVkeyBean.scanCode: the PC's scan codes, as in
     * KeyCommandMappingByTencent.keyCommand_spanCode_to_KeyCode) as the codes a physical key of the
     * same name sends (USBKeyBoardMapping.keyCommand). Keys without a physical twin there are absent.
     */
    val scanCodeMap: Map<Int, Int> by lazy {
        val keys = HashMap<Int, Int>()
        listOf(2 to "1234567890", 16 to "QWERTYUIOP", 30 to "ASDFGHJKL", 44 to "ZXCVBNM").forEach { (first, row) ->
            row.forEachIndexed { i, c ->
                keys[first + i] = if (c.isDigit()) KeyEvent.KEYCODE_0 + (c - '0') else KeyEvent.KEYCODE_A + (c - 'A')
            }
        }
        for (i in 0 until 10) keys[59 + i] = KeyEvent.KEYCODE_F1 + i
        keys += mapOf(
            1 to KeyEvent.KEYCODE_ESCAPE, 12 to KeyEvent.KEYCODE_MINUS, 13 to KeyEvent.KEYCODE_EQUALS,
            14 to KeyEvent.KEYCODE_DEL, 15 to KeyEvent.KEYCODE_TAB, 26 to KeyEvent.KEYCODE_LEFT_BRACKET,
            27 to KeyEvent.KEYCODE_RIGHT_BRACKET, 28 to KeyEvent.KEYCODE_ENTER, 29 to KeyEvent.KEYCODE_CTRL_LEFT,
            39 to KeyEvent.KEYCODE_SEMICOLON, 40 to KeyEvent.KEYCODE_APOSTROPHE, 41 to KeyEvent.KEYCODE_GRAVE,
            42 to KeyEvent.KEYCODE_SHIFT_LEFT, 43 to KeyEvent.KEYCODE_BACKSLASH, 51 to KeyEvent.KEYCODE_COMMA,
            52 to KeyEvent.KEYCODE_PERIOD, 53 to KeyEvent.KEYCODE_SLASH, 56 to KeyEvent.KEYCODE_ALT_LEFT,
            57 to KeyEvent.KEYCODE_SPACE, 58 to KeyEvent.KEYCODE_CAPS_LOCK, 87 to KeyEvent.KEYCODE_F11,
            88 to KeyEvent.KEYCODE_F12, 93 to KeyEvent.KEYCODE_ALT_RIGHT, 102 to KeyEvent.KEYCODE_MOVE_HOME,
            103 to KeyEvent.KEYCODE_DPAD_UP, 104 to KeyEvent.KEYCODE_PAGE_UP, 105 to KeyEvent.KEYCODE_DPAD_LEFT,
            106 to KeyEvent.KEYCODE_DPAD_RIGHT, 107 to KeyEvent.KEYCODE_MOVE_END, 108 to KeyEvent.KEYCODE_DPAD_DOWN,
            109 to KeyEvent.KEYCODE_PAGE_DOWN, 110 to KeyEvent.KEYCODE_INSERT, 111 to KeyEvent.KEYCODE_FORWARD_DEL,
            225 to KeyEvent.KEYCODE_ENTER, 320 to KeyEvent.KEYCODE_SHIFT_LEFT, 321 to KeyEvent.KEYCODE_ALT_LEFT,
            322 to KeyEvent.KEYCODE_CTRL_LEFT
        )
        keys.mapNotNull { (scan, key) -> USBKeyBoardMapping.keyCommand[key]?.let { scan to it } }.toMap()
    }
}
