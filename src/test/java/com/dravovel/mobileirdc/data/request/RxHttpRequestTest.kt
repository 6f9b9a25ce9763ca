package com.dravovel.mobileirdc.data.request

import android.app.Application
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.param.RxHttp
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Requests go to a server on 127.0.0.1 and come back through the app's own parsers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RxHttpRequestTest {

    private lateinit var server: HttpServer
    private val received = LinkedBlockingQueue<String>()

    private val productList = """{"code":0,"msg":"ok","data":[{"id":7,"product_name":"月卡","product_price":"30.00"}]}"""

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.start()
    }

    @After
    fun stopServer() {
        server.stop(0)
    }

    private fun reply(status: Int, body: String) {
        server.createContext("/") { exchange ->
            received.add("${exchange.requestMethod} ${exchange.requestURI} ${exchange.requestBody.readBytes().decodeToString()}")
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    private fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

    @Test
    fun getSendsItsParamsAndParsesTheReply() {
        reply(200, productList)

        val bean = runBlocking {
            RxHttp.get(url("/api/v1/cloud_pc/app/product/list")).add("type", 2)
                .toParser(SettingBeanParser()).await()
        }

        assertEquals("GET /api/v1/cloud_pc/app/product/list?type=2 ", received.poll(5, TimeUnit.SECONDS))
        assertEquals(0, bean.code)
        assertEquals("月卡", bean.data!!.single().productName)
        assertEquals("30.00", bean.data!!.single().productPrice)
    }

    @Test
    fun anErrorStatusFailsWithTheStatusAsItsCode() {
        reply(416, "{}")

        val error = runCatching {
            runBlocking { RxHttp.postForm(url("/api/v1/cloud_pc/upload")).add("id", 3).toParser(SettingBeanParser()).await() }
        }.exceptionOrNull()

        assertEquals("POST /api/v1/cloud_pc/upload id=3", received.poll(5, TimeUnit.SECONDS))
        assertTrue(error is HttpStatusCodeException)
        assertEquals("416", error!!.localizedMessage)
    }

    @Test
    fun aReplyWrittenToTheCacheIsServedWithoutTheServer() {
        reply(200, productList)
        val request = { mode: CacheMode ->
            runBlocking {
                RxHttp.postJson(url("/api/v1/cloud_pc/app/banner")).add("user_type", 1).setCacheMode(mode)
                    .toParser(SettingBeanParser()).await()
            }
        }
        request(CacheMode.NETWORK_SUCCESS_WRITE_CACHE)
        server.stop(0)

        val cached = request(CacheMode.ONLY_CACHE)

        assertEquals("POST /api/v1/cloud_pc/app/banner {\"user_type\":1}", received.poll(5, TimeUnit.SECONDS))
        assertEquals("月卡", cached.data!!.single().productName)
    }
}
