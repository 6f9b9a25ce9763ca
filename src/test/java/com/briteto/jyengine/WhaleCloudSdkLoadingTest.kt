package com.briteto.jyengine

import org.robolectric.RuntimeEnvironment
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** J10's first step: WhaleCloud.sdkLoading asks the engine's business server (a local one here) and reports success or failure. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class WhaleCloudSdkLoadingTest {
    private lateinit var server: HttpServer
    private var answer = ""
    private var lastPath = ""
    private var lastForm = ""

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            lastPath = ex.requestURI.path
            lastForm = ex.requestBody.readBytes().decodeToString()
            val bytes = answer.toByteArray()
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    private fun load(): Pair<Boolean, Int> {
        val done = CountDownLatch(1)
        var ok = false
        var code = 0
        WhaleCloud.getInstance().sdkLoading(
            RuntimeEnvironment.getApplication(), "channel",
            "http://127.0.0.1:${server.address.port}/", "token", "sn-1",
            object : WhaleCloud.OnSdkListener {
                override fun onSdkSucc() { ok = true; done.countDown() }
                override fun onSdkFail(errCode: Int, errReason: String) { code = errCode; done.countDown() }
            })
        assertTrue(done.await(10, TimeUnit.SECONDS))
        return ok to code
    }

    @Test
    fun loadsTheRenderTypeTheServerSends() {
        answer = """{"status":200,"data":{"need_upload_decoder":0,"render_strategy":{"render_type":3}}}"""
        assertEquals(true to 0, load())
        assertEquals("/api/handle/sdkLoading", lastPath)
        assertTrue(lastForm.contains("sn=sn-1"))
        assertEquals(3, JyConfig.getInstance().bs_render_type)
    }

    @Test
    fun aRefusingServerFailsTheLoad() {
        answer = """{"status":500}"""
        assertEquals(false to 40001, load())
    }
}
