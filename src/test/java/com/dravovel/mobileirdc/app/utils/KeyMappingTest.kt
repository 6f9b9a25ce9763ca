package com.dravovel.mobileirdc.app.utils

import android.app.Application
import android.view.KeyEvent
import com.tencent.tcgsdk.internal.PcKeyMapper
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A key sent to the cloud game is the same key code whether it comes from the on-screen keyboard
 * (a scan code) or from a physical keyboard (an Android key code).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KeyMappingTest {

    @Test
    fun virtualAndPhysicalKeyboardsSendTheSameKeyCode() {
        val scanToKey = KeyCommandMappingByTencent.keyCommand_spanCode_to_KeyCode
        val physical = USBKeyBoardMapping.tencentKeyCommand
        // scan code of the on-screen key -> Android key code of the same key on a keyboard
        val sameKeys = mapOf(
            30 to KeyEvent.KEYCODE_A, 17 to KeyEvent.KEYCODE_W, 2 to KeyEvent.KEYCODE_1,
            11 to KeyEvent.KEYCODE_0, 59 to KeyEvent.KEYCODE_F1, 103 to KeyEvent.KEYCODE_DPAD_UP,
            108 to KeyEvent.KEYCODE_DPAD_DOWN,
        )
        for ((scan, keyCode) in sameKeys) {
            assertEquals("scan $scan", physical[keyCode], scanToKey[scan])
        }
        assertEquals(65, scanToKey[30])
        assertEquals(32, scanToKey[57])
        assertNull(scanToKey[500])
    }

    @Test
    fun modifiersAndRockerCollapseOntoOneKey() {
        // left and right shift, ctrl, alt reach the game as one key each
        val sides = KeyCommandMappingByTencent.keyCommand
        assertEquals(16, sides[160]); assertEquals(16, sides[161])
        assertEquals(17, sides[162]); assertEquals(17, sides[163])
        assertEquals(18, sides[164]); assertEquals(18, sides[165])
        // the rocker's four directions become the arrow keys
        val rocker = KeyCommandMappingByTencent.rockerKeyCommand
        assertEquals(listOf(37, 38, 39, 40), listOf(rocker[74], rocker[76], rocker[75], rocker[77]))
    }

    /** A cloud PC gets Windows' key codes: Backspace is VK_BACK (8), and the left stick's click is XInput's left-thumb bit (0x40). */
    @Test
    fun backspaceAndTheLeftThumbReachTheCloudPcAsWindowsKeys() {
        fun key(json: String?) = JSONObject(json!!).getInt("key")
        assertEquals(8, key(PcKeyMapper.toKeyboardJson(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))))
        assertEquals(0x40, key(PcKeyMapper.toGamepadJson(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_THUMBL))))
    }
}
