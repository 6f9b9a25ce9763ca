/*
 * Checks that an SMS code lets UserConvertChannelViewModel log a user in. Before each test, a
 * BackendServer starts, the token is set and a code is requested for a fixed phone, so the server
 * holds one. The test reads that code back with sentCode and passes it to checkSms. It then waits
 * on userConvertResult and expects code 0.
 */
package com.dravovel.mobileirdc.event

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import backend.BackendServer
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Logging in by phone and SMS code from the user-conversion dialog, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = Application::class)
class UserConvertChannelViewModelTest {

    private lateinit var server: BackendServer
    private val phone = "13900000001"

    @Before
    fun setUp() {
        server = BackendServer.start()
        server.pointAppConfig()
        Config.setToken("")
        // This request must come before sentCode is read in the test, or the server has no code to
        // return for this phone.
        runBlocking { HttpRequestManger.getInstance().sendSmsCode(phone, 1, 2) }
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Observes the LiveData forever and polls the main looper every 200 ms plus 20 ms of sleep for
     * up to ten seconds. It returns the first non-null value, or null on timeout.
     */
    private fun <T> awaitValue(live: LiveData<T>): T? {
        var value: T? = null
        live.observeForever { value = it }
        val end = System.currentTimeMillis() + 10_000
        while (value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
        return value
    }

    @Test
    fun theTextedCodeLogsInAndConvertsTheAccount() {
        val viewModel = UserConvertChannelViewModel()
        viewModel.checkSms(phone, server.sentCode(phone)!!)

        // The ?. lets a timeout reach assertEquals as null, so the test fails with a mismatch
        // rather than a crash.
        assertEquals(0, awaitValue(viewModel.userConvertResult)?.code)
    }
}
