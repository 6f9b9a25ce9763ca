/*
 * Exercises the session rating dialog against a local BackendServer, with a signed-in token and an
 * AppViewModel. setUp signs in by SMS code, loads the feedback tags into the view model with
 * getFeedBackListTask, and shows UseEvaluationDialog through XPopup on an AppCompat-themed
 * activity. rate clicks one star of the rating bar. submit clicks the submit button and by default
 * polls until initSubmitResultEvent holds a result. The server's sessionRatings list shows what
 * was actually sent.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.event.getFeedBackListTask
import com.dravovel.mobileirdc.ui.view.CustomRatingBar
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig

/** After a session the user rates it: stars and tags in UseEvaluationDialog, sent through AppViewModel. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = Application::class)
class UseEvaluationDialogTest {
    private lateinit var server: BackendServer
    private val appViewModel by lazy { AppViewModel() }
    private lateinit var dialog: UseEvaluationDialog

    @Before
    fun setUp() = runBlocking {
        server = BackendServer.start()
        server.pointAppConfig()
        AppDatabase.init(RuntimeEnvironment.getApplication())
        val api = HttpRequestManger.getInstance()
        api.sendSmsCode("13900000002", 1, 2)
        Config.setToken(api.loginByPhoneCode("13900000002", server.sentCode("13900000002")!!, "official", 2).data.token)
        // The tags are loaded before the dialog is built, so its tag list has entries to show.
        getFeedBackListTask(0, appViewModel)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup because AppCompat views inflated in the dialog require an
        // AppCompat theme.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        dialog = UseEvaluationDialog(activity, appViewModel, activity)
        XPopup.Builder(activity).asCustom(dialog).show()
        idle()
    }

    @After
    fun tearDown() = server.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun rate(stars: Int) {
        // The stars are the bar's children in order, so rate(3) clicks child index 2.
        dialog.findViewById<CustomRatingBar>(R.id.dialog_use_ratingbar).getChildAt(stars - 1).performClick()
        idle()
    }

    private fun submit(awaitResult: Boolean = true) {
        dialog.findViewById<View>(R.id.btn_submit).performClick()
        // Polls up to 200 times with 20 ms sleeps, about four seconds, and returns as soon as a
        // result arrives; otherwise the loop just ends and the caller's assertions fail.
        if (awaitResult) repeat(200) {
            idle()
            if (appViewModel.initSubmitResultEvent.value != null) return
            Thread.sleep(20)
        }
    }

    @Test
    fun fiveStarsAreSentWithoutATag() {
        rate(5)
        assertEquals("非常满意，无可挑剔", dialog.findViewById<TextView>(R.id.dialog_use_des_tv).text.toString())

        submit()

        assertEquals(0, appViewModel.initSubmitResultEvent.value)
        assertEquals(5, server.sessionRatings.single()["score"].toString().toDouble().toInt())
    }

    @Test
    fun aLowRatingNeedsATagAndSendsTheOneChosen() {
        rate(3)
        // A three-star rating with no tag sends nothing, so the test does not wait for a result.
        submit(awaitResult = false)
        assertTrue(server.sessionRatings.isEmpty())

        val tags = dialog.findViewById<RecyclerView>(R.id.recycler_view)
        // The list is measured and laid out by hand at 1000 by 1000 so it creates view holders
        // that findViewHolderForAdapterPosition can return.
        tags.measure(0, 0); tags.layout(0, 0, 1000, 1000)
        val tag = tags.findViewHolderForAdapterPosition(0)!!.itemView
        // a tag shows its words
        assertTrue(tag.height > 0)
        assertEquals("画面卡顿", (tag.findViewById<android.view.ViewGroup>(R.id.card_view).getChildAt(0) as TextView).text.toString())
        tag.performClick()
        submit()

        // The chosen tag's title is sent with a trailing semicolon.
        assertEquals("画面卡顿;", server.sessionRatings.single()["title"])
    }
}
