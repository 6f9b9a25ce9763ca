package com.tencent.tcgsdk.api

import android.app.Application
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Building the PC cloud-game SDK as the app does starts a session; with no media engine on the device the session
 * cannot make its local offer, and the app's ITcgListener hears one connection failure (10001) instead of a client
 * session.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TcgSdk2Test {

    @Test
    fun sessionWithoutMediaEngineReportsConnectionFailure() {
        val failures = mutableListOf<Int>()
        val listener = object : ITcgListener {
            override fun onInitSuccess(clientSession: String?) = fail("client session without a local offer")
            override fun onInitFailure(code: Int) = fail("init failure $code")
            override fun onConnectionSuccess() = fail("connected without a peer")
            override fun onConnectionTimeout() {}
            override fun onConnectionFailure(code: Int, msg: String?) {
                failures.add(code)
            }
            override fun onDrawFirstFrame() {}
        }

        TcgSdk2.Builder(RuntimeEnvironment.getApplication(), 1L, listener, null).build()

        val deadline = System.currentTimeMillis() + 5000
        while (failures.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(10001), failures)
    }
}
