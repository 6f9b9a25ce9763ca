/*
 * Checks the app's network layer against a local BackendServer. A tracking call from AppViewModel
 * must reach the server's event log. ResponseParser must unwrap the data of a code 0 reply, or
 * raise a ParseException that ErrorInfo turns back into the server's code and message. setUp
 * points the app config at the server before RxHttpManager.init runs.
 */
package com.dravovel.mobileirdc.data

import android.os.Looper
import backend.BackendServer
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.ErrorInfo
import com.dravovel.mobileirdc.data.network.ResponseParser
import com.dravovel.mobileirdc.data.network.RxHttpManager
import com.dravovel.mobileirdc.event.AppViewModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import rxhttp.wrapper.exception.ParseException

/**
 * The data layer as the screens meet it: the booking dialog's click log, the code/msg/data envelope
 * and its errors.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class DataLayerTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl")
        // Clears preferences left by an earlier test in the same JVM.
        SPStaticUtils.clear()
        server = BackendServer.start()
        server.pointAppConfig()
        RxHttpManager.init()
        Config.setToken("")
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aRecommendedGameClickedInTheBookingDialogIsLogged() {
        AppViewModel().trackRecommendGameClick(7, "Stone Keep")

        // Polls up to 250 times, 20 ms apart (about five seconds), idling the main looper each
        // time so work posted there runs. It returns as soon as the event name appears in the
        // server's log.
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if ("new_booking_recommend_game" in server.loggedEvents) return
            Thread.sleep(20)
        }
        fail("logged: ${server.loggedEvents}")
    }

    @Test
    fun theEnvelopeGivesItsDataOrTheServersCodeAndMessage() {
        // Builds an OkHttp response by hand, so the parser is tested without a network call; only
        // the JSON body varies.
        fun reply(json: String) = okhttp3.Response.Builder()
            .request(okhttp3.Request.Builder().url("http://127.0.0.1/").build())
            .protocol(okhttp3.Protocol.HTTP_1_1).code(200).message("OK")
            .body(json.toResponseBody("application/json".toMediaType())).build()
        val parser = ResponseParser<String>(String::class.java)

        // Code 0 gives back the data field as a String.
        assertEquals("ok", parser.onParse(reply("""{"code":0,"msg":"","data":"ok"}""")))
        try {
            // A nonzero code must throw; reaching fail() means the parser returned a value.
            parser.onParse(reply("""{"code":1002,"msg":"余额不足"}"""))
            fail()
        } catch (e: ParseException) {
            // ErrorInfo reads the server's code and message back out of the ParseException.
            val info = ErrorInfo(e)
            assertEquals(1002, info.errorCode)
            assertEquals("余额不足", info.errorMsg)
        }
    }
}
