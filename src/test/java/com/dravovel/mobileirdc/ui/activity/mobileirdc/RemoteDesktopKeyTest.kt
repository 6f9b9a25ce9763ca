package com.dravovel.mobileirdc.ui.activity.mobileirdc

import android.app.Application
import android.os.Looper
import android.view.KeyEvent
import com.dravovel.mobileirdc.app.utils.USBKeyBoardMapping
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Base64

/**
 * The keys held on the own stream's data channel: a cloud game never receives Alt+F4 (the held keys
 * are let go instead), while a cloud PC does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteDesktopKeyTest {
    private val alt = USBKeyBoardMapping.keyCommand[KeyEvent.KEYCODE_ALT_LEFT].toByte()
    private val f4 = USBKeyBoardMapping.keyCommand[KeyEvent.KEYCODE_F4].toByte()

    /** Lets the keys go again: the manager is one for the whole run. */
    @After
    fun tearDown() = RemoteDesktopManage.get().run {
        addKeyEventMessage(3, 0, alt, 0)
        addKeyEventMessage(4, 0, f4, 0)
        release()
    }

    /** The keys of the last key message sent after Alt and then F4 are pressed. */
    private fun heldAfterAltF4(cloudGame: Boolean): List<Int> {
        val sent = ArrayList<JSONObject>()
        val manage = RemoteDesktopManage.get()
        manage.setRemoteDesktopManageListener(object : RemoteDesktopManage.RemoteDesktopManageListener {
            override fun sendDataByText(byteStr: String) {}
            override fun sendDataByText(byteArray: ByteArray) {
                sent += JSONObject(String(Base64.getDecoder().decode(byteArray))).getJSONObject("body")
            }
        })
        manage.build(cloudGame, false)
        manage.addKeyEventMessage(1, 1, alt, 0)
        manage.addKeyEventMessage(2, 1, f4, 0)
        val end = System.currentTimeMillis() + 5_000
        while (sent.size < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return (0..5).map { sent.last().getInt("key_$it") }.filter { it != 0 }
    }

    @Test
    fun aCloudGameNeverGetsAltF4() {
        assertEquals(emptyList<Int>(), heldAfterAltF4(cloudGame = true))
        assertEquals(listOf(alt.toInt(), f4.toInt()), heldAfterAltF4(cloudGame = false))
    }
}
