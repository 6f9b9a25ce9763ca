/*
 * Three Robolectric checks of the engine's shared singletons: a failed sdkLoading against a local
 * BackendServer, controller slots kept by GameHandleManage.updateHandles, and a monitor count
 * taken from a signalling message. The backend is started before each test and stopped after it.
 * The last two tests change state that outlives a test (handle slot 0, JyConfig.monitorNum) and
 * put it back at their end, so later tests in the same JVM do not inherit it.
 */
package com.briteto.jyengine

import android.content.Context
import android.hardware.input.InputManager
import backend.BackendServer
import com.briteto.jyengine.input.handle.GameHandleManage
import com.briteto.jyengine.ms.SignalingClient
import com.briteto.jyengine.ms.SignalingEvents
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The KaoPu stream's first step: WhaleCloud.sdkLoading asks the engine's business server (the backend stand-in), which refuses a token no room handed the user. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class WhaleCloudSdkLoadingTest {
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = BackendServer.start()
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aTokenNoRoomHandedOutFailsTheLoad() {
        // sdkLoading answers through a callback, so the latch holds the test until success or
        // failure arrives; await gives up after 10 seconds.
        val done = CountDownLatch(1)
        var code = 0
        WhaleCloud.getInstance().sdkLoading(
            RuntimeEnvironment.getApplication(), "channel", backend.baseUrl + "/", "kp-not-handed-out", "10001",
            object : WhaleCloud.OnSdkListener {
                override fun onSdkSucc() = done.countDown()
                override fun onSdkFail(errCode: Int, errReason: String) { code = errCode; done.countDown() }
            })
        assertTrue(done.await(10, TimeUnit.SECONDS))
        // A success also counts the latch down but leaves code at 0, so this assertion tells the
        // expected failure apart from a success.
        assertEquals(40001, code)
    }

    @Test
    fun anUnchangedDeviceCountKeepsTheControllerSlots() {
        val context = RuntimeEnvironment.getApplication()
        val count = (context.getSystemService(Context.INPUT_SERVICE) as InputManager).inputDeviceIds.size
        // a controller holds the first slot, and the periodic update finds as many devices as last time
        val handles = JyConfig.getInstance().gameHandleManage.handles
        handles[0].devicedId = 7
        // The count passed in is the current input device count, so updateHandles finds no change
        // and must leave slot 0's device id at 7.
        GameHandleManage.updateHandles(context, count)
        assertEquals(7, handles[0].devicedId)
        // Slot 0 belongs to the shared JyConfig instance, so it is reset for the tests that
        // follow.
        handles[0].reset()
    }

    @Test
    fun aMonitorCountReplyIsTheCountWhaleCloudReports() {
        // A proxy that returns null for every SignalingEvents call lets SignalingClient handle the
        // message without a real listener.
        val events = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SignalingEvents::class.java)) { _, _, _ -> null } as SignalingEvents
        SignalingClient(events).onWebsocketMessage("""{"id":"monitor","monitor":2}""")
        assertEquals(2, WhaleCloud.getInstance().monitorNumber)
        // The reply changed shared engine state; monitorNum is set back to 1 afterward.
        JyConfig.getInstance().monitorNum = 1
    }
}
