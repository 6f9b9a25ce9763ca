/*
 * Exercises PublishInvitationActivity end to end. setUp starts a BackendServer, installs an App
 * attached to the Robolectric application, initialises RxHttpManager, and signs in: it texts a
 * code, logs in with the code the server recorded, and stores the returned token in Config. The
 * test builds the screen with the extras it reads and types five and then six characters to see
 * the publish button switch on. It clicks publish, pumps the main looper until the activity
 * finishes, and reads the one post the server received.
 */
package com.dravovel.mobileirdc.ui.activity

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.data.network.RxHttpManager
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig

/** Publishing an invitation, signed in: the button waits for six characters, then the post is sent and the screen closes. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = BaseApp::class)
class PublishInvitationTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() = runBlocking {
        // Forces this utilcode class to be loaded and statically initialised before the server and
        // the app are set up.
        Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl")
        server = BackendServer.start()
        server.pointAppConfig()
        // attachBaseContext is protected on ContextWrapper, so it is called by reflection to give
        // the new App the Robolectric application as its base context before it is published as
        // App.instance.
        App.instance = App().also {
            ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
                .apply { isAccessible = true }.invoke(it, RuntimeEnvironment.getApplication())
        }
        RxHttpManager.init()
        val api = HttpRequestManger.getInstance()
        api.sendSmsCode("13900000013", 1, 2)
        // The code is read back from the server right after sendSmsCode; the !! fails setup if the
        // server recorded none for this number.
        Config.setToken(api.loginByPhoneCode("13900000013", server.sentCode("13900000013")!!, "official", 2).data.token)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aTextPostIsSentForItsGameAndTheScreenClosesWithOk() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PublishInvitationActivity::class.java)
            .putExtra("entryMode", 1).putExtra("gameId", 7).putExtra("topicId", 0).putExtra("topicName", "")
        val activity = Robolectric.buildActivity(PublishInvitationActivity::class.java, intent).setup().get()

        // the toolbar's 发布 names the button; the field fills the page below the game row
        assertEquals("发布", activity.binding.btnPublishComment.text.toString())
        assertTrue(activity.binding.etGameComment.height > activity.binding.postTips.height)
        activity.binding.etGameComment.setText("五个字帖子")
        assertFalse(activity.binding.btnPublishComment.isEnabled)
        activity.binding.etGameComment.setText("六个字的帖子")
        assertTrue(activity.binding.btnPublishComment.isEnabled)

        activity.binding.clickListener!!.onPublishClick()
        // Waits at most 10 seconds of wall time, idling the main looper every 20 ms so callbacks
        // that other threads post there get run; a timeout shows up as the isFinishing assertion
        // failing.
        val end = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // single() fails on zero posts and also on two or more, so this also checks that the post
        // was sent only once.
        val post = server.posts.single()
        assertEquals("六个字的帖子", post["content"])
        assertEquals("7", post["game_id"].toString())
    }
}
