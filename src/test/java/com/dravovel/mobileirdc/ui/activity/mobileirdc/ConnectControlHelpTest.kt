package com.dravovel.mobileirdc.ui.activity.mobileirdc

import android.app.Application
import android.os.Looper
import dispatch.DispatchServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.webrtc.EglBase

/**
 * The cloud PC stream's connect sequence: ConnectControlHelp joins the desktop's room of the stand-in
 * room server, hears the desktop publish, and opens a peer connection for it, which reports failure
 * because no WebRTC engine runs on this host.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConnectControlHelpTest {
    private val server = DispatchServer()
    private val help = ConnectControlHelp()

    @After
    fun tearDown() {
        help.disconnect()
        server.close()
    }

    @Test
    fun joinsTheDesktopRoomAndStartsThePeerConnection() {
        val states = mutableListOf<String>()
        help.createConnect(RuntimeEnvironment.getApplication(), "ws://${server.address}/desktop", 7L, EglBase.create(), 0,
            object : ConnectControlHelpListener {
                override fun onIceConnectionChange(state: String) {
                    states += state
                }
            })
        val deadline = System.currentTimeMillis() + 10_000
        while (states.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf("join"), server.received.filter { it == "join" })
        assertEquals(listOf("FAILED"), states)
    }
}
