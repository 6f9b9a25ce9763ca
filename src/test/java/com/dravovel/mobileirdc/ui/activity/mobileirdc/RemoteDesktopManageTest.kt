/*
 * Checks what RemoteDesktopManage sends through its listener. Each byte-array message is
 * Base64-decoded into JSON and collected in sent, and awaitMessages polls until enough messages
 * have arrived. The manager comes from get() and is built for a cloud PC with absolute mouse
 * events off. Each test releases it afterwards.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import android.app.Application
import android.os.Looper
import android.util.Base64
import com.dravovel.mobileirdc.app.manage.WebSocketMessages
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The stream's keyboard input: a key press and release reach the data channel as keyboard events. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteDesktopManageTest {
    private val sent = mutableListOf<JSONObject>()
    private val manage = RemoteDesktopManage.get().apply {
        setRemoteDesktopManageListener(object : RemoteDesktopManage.RemoteDesktopManageListener {
            override fun sendDataByText(byteStr: String) {}
            override fun sendDataByText(byteArray: ByteArray) {
                // The byte array is Base64 text. It is decoded to the JSON message that would go
                // out on the data channel.
                sent += JSONObject(String(Base64.decode(String(byteArray), Base64.DEFAULT)))
            }
        })
        build(currentIsCloudGame = false, mouseAbsEventState = false)
    }

    @After
    fun release() = manage.release()

    private fun awaitMessages(count: Int) {
        val deadline = System.currentTimeMillis() + 5000
        // The main looper is idled on each pass in case sending is posted there. After five
        // seconds the loop gives up and leaves the shortfall to the assertions.
        while (sent.size < count && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun pressThenReleaseSendsTheHeldKeysEachTime() {
        // The press uses 1 and the release uses 0, both with key 0x04 and modifier 0x01. After the
        // release, key_0 and ctrl_key must both be back at 0.
        manage.addKeyEventMessage(1L, 1, 0x04.toByte(), 0x01.toByte())
        awaitMessages(1)
        manage.addKeyEventMessage(2L, 0, 0x04.toByte(), 0x01.toByte())
        awaitMessages(2)
        assertEquals(2, sent.size)
        assertEquals(WebSocketMessages.key_event, sent[0].get("cmd"))
        assertEquals(4, sent[0].getJSONObject("body").getInt("key_0"))
        assertEquals(1, sent[0].getJSONObject("body").getInt("ctrl_key"))
        assertEquals(0, sent[1].getJSONObject("body").getInt("key_0"))
        assertEquals(0, sent[1].getJSONObject("body").getInt("ctrl_key"))
    }

    /** The stick pushed up-right on a fresh stream, before any key was typed: W and D go out, then none once let go. */
    @Test
    fun theStickSendsItsKeysBeforeAnyKeyWasTyped() {
        val stick = KeyHelperListener() // the rocker listener MobileirdcFragment gives its CustomVKeyManager
        stick.onKeysPressed(23, 4) // W, D, as CustomVKeyManager.onRockerDirection reports DIRECTION_UP_RIGHT
        awaitMessages(1)
        stick.onRockerReleased()
        awaitMessages(2)
        assertEquals(2, sent.size)
        val held = sent[0].getJSONObject("body")
        // key_2 staying 0 shows that only the stick's two keys were held.
        assertEquals(listOf(23, 4, 0), (0..2).map { held.getInt("key_$it") })
        assertEquals(0, sent[1].getJSONObject("body").getInt("key_0"))
    }
}
