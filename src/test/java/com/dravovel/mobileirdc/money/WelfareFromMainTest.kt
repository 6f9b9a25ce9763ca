package com.dravovel.mobileirdc.money

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import backend.BackendServer
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.ui.activity.WelfareActivity
import com.dravovel.mobileirdc.ui.activity.login.LoginActivity
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.CompleteRegistrationSignInDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.NotSignedTodayDialog
import com.dravovel.mobileirdc.ui.activity.verificationCode.VerificationCodeActivity
import com.dravovel.mobileirdc.ui.fragment.main.home.HomeFragment
import com.dravovel.mobileirdc.ui.dialog.SignWelfareTriggerDialog
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.await
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.databinding.FragmentWelfareIntegralMallBinding
import com.dravovel.mobileirdc.databinding.FragmentWelfarePunchInCalendarBinding
import com.dravovel.mobileirdc.databinding.FragmentWelfareTaskCenterBinding
import com.dravovel.mobileirdc.ui.fragment.sign.WelfareDailyRewardFragment
import com.dravovel.mobileirdc.ui.view.StrokeTextView
import java.time.Duration
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The welfare centre and the daily sign-in as a signed-in user meets them on a day not yet signed: the main
 * screen's dialog queue offers the welfare centre once, with its daily rewards, punch-in calendar, tasks and points mall; the home tab's sign icon offers the day's sign-in, given for a
 * reward video, or at once when the user asked for it in the sign-in dialog a new registration gets.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class WelfareFromMainTest {
    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun start() {
            backend = BackendServer.start()
            backend.pointAppConfig()
        }

        @AfterClass @JvmStatic
        fun stop() = backend.stop()
    }

    @Before
    fun providersFirst() {
        FromUserCentre.providersFirst()
        // A process starts knowing of no user just registered (a login through the screens may have set it).
        App.IS_NOT_EXIST = false
    }

    /** The welfare centre that the main screen's dialog queue offers [phone]'s user on a day not yet signed, with its daily rewards. */
    private fun welfareCentre(phone: String): Pair<WelfareActivity, WelfareDailyRewardFragment> {
        FromUserCentre.signIn(backend, phone)
        val (main, _) = FromUserCentre.home()
        val dialog = await {
            main.supportFragmentManager.findFragmentByTag("SignWelfareTriggerDialog") as? SignWelfareTriggerDialog
        }!!

        FromUserCentre.tap(dialog.requireView().findViewById(R.id.sign))
        val welfare = FromUserCentre.opened(main, WelfareActivity::class.java)
        // (its buttons are tapped once the menu row is in: its red dots are written by index)
        await { welfare.binding.list.adapter?.itemCount?.takeIf { it > 0 } }!!
        return welfare to welfare.supportFragmentManager.findFragmentByTag("WelfareDailyRewardFragment") as WelfareDailyRewardFragment
    }

    @Test
    fun anUnsignedDayOffersTheWelfareCentreOnce() {
        val (welfare, daily) = welfareCentre("13900000016")
        assertEquals(false, SPStaticUtils.getBoolean("isShowWelfareDialog", true))

        // The daily rewards: none of the week's seven days signed, the first day's 10 points next.
        assertEquals("10", await { daily.binding.numberAwards.text.toString().ifEmpty { null } })
        assertEquals("连续0/7天签到", daily.binding.continuousCheckInDays.text.toString())
        assertEquals("0", await { welfare.binding.integralCount.text.toString().ifEmpty { null } })
        // 立即签到 plays the ad stand-in's reward video, and the day is signed: the week counts it and the points grow.
        FromUserCentre.tap(daily.binding.welfareSignButton)
        assertEquals("连续1/7天签到", await { daily.binding.continuousCheckInDays.text.toString().takeIf { it.startsWith("连续1") } })
        assertTrue(runBlocking { HttpRequestManger.getInstance().totalIntegral() }.data!! > 0)
        // The menu's other tabs: this month's punch-in calendar, the three daily tasks, the mall's three rewards.
        val tabs = welfare.binding.list
        val days = java.util.Calendar.getInstance().getActualMaximum(java.util.Calendar.DAY_OF_MONTH)
        listOf(Triple(1, "WelfarePunchInCalendarFragment", "0/${days}天"), Triple(2, "WelfareTaskCenterFragment", "今日任务已完成：0/8"),
            Triple(3, "WelfareIntegralMallFragment", "")).forEach { (position, tag, progress) ->
            FromUserCentre.touch(await {
                tabs.scrollToPosition(position)
                tabs.findViewHolderForAdapterPosition(position)
            }!!.itemView)
            val page = welfare.supportFragmentManager.findFragmentByTag(tag) as BaseFragment<*, *>
            assertTrue(page.isVisible)
            val (list, count, text) = when (val b = page.binding) {
                is FragmentWelfarePunchInCalendarBinding -> Triple(b.punchInCalendarList, 42, b.cumulativePunchIn)
                is FragmentWelfareTaskCenterBinding -> Triple(b.taskCenterList, 3, b.topDes)
                else -> Triple((b as FragmentWelfareIntegralMallBinding).welfareIntegralRewardList, 3, null)
            }
            assertEquals(count, await { list.adapter?.itemCount?.takeIf { it > 0 } })
            assertEquals(progress, text?.text?.toString().orEmpty())
            // Each row's words are drawn in a colour that shows: a task's button, a reward's name.
            val words = FromUserCentre.find(await { list.getChildAt(0) }!!) { it is StrokeTextView } as StrokeTextView?
            assertTrue(words == null || (words.text.isNotEmpty() && words.innerColor ushr 24 != 0))
        }

        // A task's 去完成 plays the reward video, and the task is finished and awarded its free time.
        FromUserCentre.tap(tabs.findViewHolderForAdapterPosition(2)!!.itemView)
        val tasks = (welfare.supportFragmentManager.findFragmentByTag("WelfareTaskCenterFragment") as BaseFragment<*, *>)
            .binding as FragmentWelfareTaskCenterBinding
        // The third waits for the first to be done six times.
        assertEquals(listOf(true, true, false), await { tasks.taskCenterList.takeIf { it.childCount == 3 } }!!.let { list ->
            (0..2).map { list.getChildAt(it).findViewById<View>(R.id.play_video).isEnabled } })
        FromUserCentre.tap(tasks.taskCenterList.getChildAt(0).findViewById(R.id.play_video))
        assertEquals("今日任务已完成：1/8", await { tasks.topDes.text.toString().takeIf { it.endsWith("1/8") } })
        assertEquals(600L, runBlocking { HttpRequestManger.getInstance().getUserInfoData() }.data.freeTime)

        // Back in the calendar, today's cell punches in: its reward shows and the month's count goes up.
        FromUserCentre.tap(tabs.findViewHolderForAdapterPosition(1)!!.itemView)
        val calendar = (welfare.supportFragmentManager.findFragmentByTag("WelfarePunchInCalendarFragment") as BaseFragment<*, *>)
            .binding as FragmentWelfarePunchInCalendarBinding
        // The month's first day sits in its weekday's column, Sunday first, after as many blank cells.
        val month = java.util.Calendar.getInstance()
        val today = month.get(java.util.Calendar.DAY_OF_MONTH)
        month.set(java.util.Calendar.DAY_OF_MONTH, 1)
        val cell = month.get(java.util.Calendar.DAY_OF_WEEK) - 1 + today - 1
        FromUserCentre.touch(await {
            calendar.punchInCalendarList.scrollToPosition(cell)
            calendar.punchInCalendarList.findViewHolderForAdapterPosition(cell)
        }!!.itemView)
        await { welfare.supportFragmentManager.findFragmentByTag("WelfareRewardAcquisitionDialog") }!!
        assertEquals("1/${days}天", await { calendar.cumulativePunchIn.text.toString().takeIf { it.startsWith("1") } })
    }

    @Test
    fun aMissedDayIsSignedWithASignCardAndWithoutOneItsNoticeShows() {
        // A day is missed only after the week's first: on a Monday the test keeps the time of a zone where it is another day.
        val zone = TimeZone.getDefault()
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        TimeZone.setDefault(TimeZone.getTimeZone(when {
            utc.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY -> "UTC"
            utc.get(Calendar.HOUR_OF_DAY) < 10 -> "GMT-12:00"
            else -> "GMT+14:00"
        }))
        try {
            val (welfare, daily) = welfareCentre("13900000019")
            FromUserCentre.touch(daily.binding.welfareSignButton)
            await { daily.binding.welfareSignButtonDes.text.toString().takeIf { it == "立即补签" } }!!
            FromUserCentre.tap(await {
                (welfare.supportFragmentManager.findFragmentByTag("WelfareRewardAcquisitionDialog") as? DialogFragment)?.view?.findViewById<View>(R.id.welfare_reward_acquisition_sure)
            }!!)

            // With no sign card the notice says so.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the button takes one touch a second
            FromUserCentre.touch(daily.binding.welfareSignButton)
            val notice = await { welfare.supportFragmentManager.findFragmentByTag("SupplementarySignatureCardNoticeDialog") as? DialogFragment }!!
            assertTrue(FromUserCentre.find(notice.requireView()) { it is TextView && it.text == welfare.getString(R.string.sign_card_none) }!!.isShown)
            FromUserCentre.touch(notice.requireView().findViewById(R.id.cancel))

            // With one, the round's next day is signed and the card is used.
            backend.giveCard("13900000019", BackendServer.SIGN_CARD, "补签卡")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            FromUserCentre.touch(daily.binding.welfareSignButton)
            assertEquals("连续2/7天签到", await { daily.binding.continuousCheckInDays.text.toString().takeIf { it.startsWith("连续2") } })
            assertEquals(emptyList<Any>(), runBlocking { HttpRequestManger.getInstance().signCardList() }.data)
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun theDaysSignInIsGivenForItsRewardVideo() {
        FromUserCentre.signIn(backend, "13900000017")
        val (main, home) = FromUserCentre.home()
        home.binding.layoutHomeSignIn.performClick()
        val dialog = await {
            (main.supportFragmentManager.findFragmentByTag("NotSignedTodayDialog") as? NotSignedTodayDialog)
                ?.takeIf { it.signRewardForCount != null }
        }!!

        FromUserCentre.touch(dialog.binding.signTime)

        // The sign-in is given once the ad stand-in's reward video is watched to its end.
        assertEquals(1, await { runBlocking { HttpRequestManger.getInstance().getSignedStatus() }.data.signed.takeIf { it == 1 } })
        assertEquals(AppViewModel.REWARD_AD_SHOWN, App.instance.appViewModel.rewardAdState.value)
    }

    @Test
    fun theTipsOfADaySignedShowTomorrowsReward() {
        FromUserCentre.signIn(backend, "13900000020")
        runBlocking { HttpRequestManger.getInstance().signIn() }
        App.instance.appViewModel.signRewardConfig.value = (1..7).map { "day $it" }
        val (main, home) = FromUserCentre.home()
        home.binding.layoutHomeSignIn.performClick()

        // Today, the round's first day, is signed: tomorrow is its second.
        val tips = await { (main.supportFragmentManager.findFragmentByTag("TomorrowRewardTipsDialog") as? DialogFragment)?.view }!!
        assertEquals("day 2", await { (tips.findViewById<ViewGroup>(R.id.tomorrow_reward_list).getChildAt(0) as? TextView)?.text?.toString() })
    }

    private fun codeField(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { codeField(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun aNewUsersSignInWantedAtRegistrationIsGivenAtTheNextSignDialog() {
        val phone = "13900000018"
        val guest = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val login = FromUserCentre.opened(guest, LoginActivity::class.java)
        login.findViewById<CheckBox>(R.id.tips_check).isChecked = true
        login.findViewById<EditText>(R.id.edit_phone).setText(phone)
        login.findViewById<View>(R.id.btn_get_verification_code).performClick()
        val verify = FromUserCentre.opened(login, VerificationCodeActivity::class.java)
        codeField(verify.findViewById(R.id.input_code_layout))!!.setText(backend.sentCode(phone))
        val main = FromUserCentre.opened(verify, MainActivity::class.java)
        val registration = await {
            main.supportFragmentManager.findFragmentByTag("CompleteRegistrationSignInDialog") as? CompleteRegistrationSignInDialog
        }!!

        registration.requireView().findViewById<View>(R.id.sign_time).performClick()
        val home = await { main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull { it.view != null } }!!
        home.binding.layoutHomeSignIn.performClick()

        assertEquals(1, await { runBlocking { HttpRequestManger.getInstance().getSignedStatus() }.data.signed.takeIf { it == 1 } })
    }
}
