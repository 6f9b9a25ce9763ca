/*
 * Covers three feedback paths under Robolectric against one BackendServer started for the whole
 * class. The first test signs in, switches MainActivity to the user centre and taps the fourth
 * menu row, checking that it starts HelpCenterActivity1. The second shows FeedbackListDialog on a
 * bare AppCompatActivity and checks the stored game row, the swap to the completion notice and the
 * logged events. The third submits a problem report with a photo file and reads the report the
 * backend recorded. await polls until its block returns non-null, so each step waits for
 * asynchronous loads rather than sleeping a fixed time.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.ui.activity.HelpCenterActivity1
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.UserCenterFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.dravovel.mobileirdc.ui.activity.HelpCenterActivity
import com.dravovel.mobileirdc.ui.activity.feebback.ui.ProblemSuggestionsDialog
import com.dravovel.mobileirdc.ui.activity.feebback.ui.SubmittedResultNoticeDialog
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre
import com.qualaria.gallery.models.album.entity.Photo
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.await

/** Feedback: the user centre's work-order entry, the per-game problem list with its remote logs, and the problem report with screenshots. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h891dp")
class FeedbackJobTest {
    companion object {
        /**
         * Shared by all tests in the class, so its recorded lists grow across tests;
         * problemReports.single() relies on only one test in this class sending a report.
         */
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun start() {
            // pointAppConfig runs once here, before any test builds an activity or sends a
            // request.
            backend = BackendServer.start()
            backend.pointAppConfig()
        }

        @AfterClass @JvmStatic
        fun stop() = backend.stop()
    }

    @Before
    fun providersFirst() = FromUserCentre.providersFirst()

    @Test
    fun theWorkOrderEntryOfTheUserCentreOpensTheHelpCentre() {
        // Signs in with this phone number before MainActivity is built, so the user centre opens
        // signed in.
        FromUserCentre.signIn(backend, "13900000031")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Switching the main item LiveData is what brings in the user centre fragment.
        main.viewModel.getMainItemSelectLiveData().value = MainActivity.MAIN_USER_CENTER
        // Waits for a UserCenterFragment whose view exists, because the menu lookup below needs
        // requireView.
        val centre = await { main.supportFragmentManager.fragments.filterIsInstance<UserCenterFragment>().firstOrNull { it.view != null } }!!
        val menu = centre.requireView().findViewById<RecyclerView>(R.id.rv_my_function_menu)
        // The fourth entry is "客服工单".
        val workOrder = await {
            // Scrolls on every poll so the fourth row, position 3, gets laid out; the block
            // returns null until that row's holder exists.
            menu.scrollToPosition(3)
            menu.findViewHolderForAdapterPosition(3)?.itemView
        }!!
        workOrder.performClick()
        val toHelp = shadowOf(main).nextStartedActivity
        assertEquals(HelpCenterActivity1::class.java.name, toHelp.component!!.className)
        // the help centre (it needs the user signed in) shows a back in its toolbar
        val help = Robolectric.buildActivity(HelpCenterActivity1::class.java, toHelp).setup().get()
        FromUserCentre.touch(help.binding.toolbarBackIcon)
        assertTrue(help.isFinishing)
    }

    @Test
    fun choosingAProblemRecordsTheGameAndShowsTheCompletedNotice() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup because AppCompat views need an AppCompat theme when the
        // layout inflates.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        // The first argument is the game id that ends up in the game_feedback table; the second is
        // a game name.
        val dialog = FeedbackListDialog("7", "测试游戏")
        dialog.show(activity.supportFragmentManager, "FeedbackListDialog")
        val list = await { dialog.mDatabind.feedbackContentList.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }!!
        // Waits for a row whose name text has been filled, not just for a row holder.
        val first = await {
            list.findViewHolderForAdapterPosition(0)?.itemView
                ?.takeIf { it.findViewById<TextView>(R.id.feedback_name).text.isNotEmpty() }
        }!!
        assertEquals("画面卡顿", first.findViewById<TextView>(R.id.feedback_name).text.toString())
        // the list opens at a readable width, not as a strip
        assertTrue(list.width >= 300 * list.resources.displayMetrics.density - 1)

        // Tapping a problem must close the list dialog, show FeedbackCompleteDialog and store the
        // game id, as checked below.
        first.performClick()
        val notice = await { activity.supportFragmentManager.findFragmentByTag("FeedbackCompleteDialog") }
        assertTrue(notice is FeedbackCompleteDialog)
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("FeedbackListDialog"))
        // Reads the table directly, so the check does not depend on any DAO method.
        AppDatabase.getInstance().openHelper.readableDatabase.query("SELECT game_id FROM game_feedback").use {
            assertTrue(it.moveToFirst())
            assertEquals("7", it.getString(0))
        }
        // The list's show and click and the notice's show reach the log server.
        assertTrue(await { backend.loggedEvents.toList().takeIf { it.count { e -> e == "feedback_list" } >= 2 && "feedback_complete" in it } } != null)
    }

    @Test
    fun aProblemReportWithAScreenshotIsSentAndItsSuccessShown() {
        FromUserCentre.signIn(backend, "13900000022")
        val help = Robolectric.buildActivity(HelpCenterActivity::class.java).setup().get()
        // The submit button opens ProblemSuggestionsDialog, which loads its question types before
        // a type can be picked.
        help.binding.btnSubmit.performClick()
        val dialog = await { help.supportFragmentManager.findFragmentByTag("ProblemSuggestionsDialog") as? ProblemSuggestionsDialog }!!
        val types = await { dialog.mDatabind.questionTypeList.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }!!
        // The first question type is picked; the report later carries it as qs_type "1".
        await { types.findViewHolderForAdapterPosition(0)?.itemView }!!.performClick()
        // The screenshot as the photo picker hands it back.
        val shot = File.createTempFile("shot", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The three-byte temp file is added to the view model's photos list directly, and the
        // submit uploads it; the report's images then hold a path containing /files/.
        dialog.mViewModel.photos.add(Photo(shot.path, "image/png"))
        dialog.mDatabind.feedBackDes.setText("画面一直卡住")
        dialog.mDatabind.questionSubmit.performClick()

        val notice = await { help.supportFragmentManager.findFragmentByTag("SubmittedResultNoticeDialog") as? SubmittedResultNoticeDialog }!!
        // Waits for the notice's result text to be non-empty before comparing it with the success
        // string.
        assertEquals(help.getString(R.string.problem_suggestions_success), await { notice.mDatabind.noticeResult.text?.toString()?.takeIf { it.isNotEmpty() } })
        // single() fails if the backend recorded no report or more than one.
        val report = backend.problemReports.single()
        assertEquals("画面一直卡住", report["content"])
        assertEquals("1", report["qs_type"])
        assertTrue(report["images"].toString().contains("/files/"))
        FromUserCentre.touch(help.binding.toolbarBack)
        assertTrue(help.isFinishing)
    }
}
