package com.dravovel.mobileirdc.ui.fragment.main.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import rxhttp.wrapper.cahce.CacheMode
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.await
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.find

/** J3 from the main screen: a signed-in user books the coming game in the home feed's second tab with its button; the server keeps the booking. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class HomeBookingJobTest {
    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun start() {
            backend = BackendServer.start()
            backend.pointAppConfig()
        }

        @AfterClass @JvmStatic
        fun stop() = backend.stop()

        const val PHONE = "13900000031"
    }

    @Before
    fun providersFirst() = FromUserCentre.providersFirst()

    @Test
    fun theFeedsComingGameIsBookedForTheUser() {
        val api = HttpRequestManger.getInstance()
        val login = runBlocking {
            api.sendSmsCode(PHONE, 1, 2)
            api.loginByPhoneCode(PHONE, backend.sentCode(PHONE)!!, "official", 2).data
        }
        Config.setToken(login.token)
        AppDatabase.getInstance().userInfoDao().insert(UserInfoData(userId = login.user_id))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the coming game is listed in the home page's second tab ("单机")
        val tab = await { find(main.window.decorView) { it is TextView && it.isShown && it.text.toString() == "单机" } }!!
        generateSequence(tab) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val name = await {
            // every tab's feed that is on screen is laid out (the pager may still show the first tab's)
            findAll(main.window.decorView) { it is RecyclerView && it.isShown && (it.adapter?.itemCount ?: 0) > 0 && it.id == R.id.recycler_view }.forEach { feed -> feed.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 6000) } }
            find(main.window.decorView) { it is TextView && it.text.toString() == "Sky Forge" }
        }!!
        val row = generateSequence(name) { it.parent as? View }.first { it.parent is RecyclerView }
        row.findViewById<View>(R.id.cd_start_game).performClick()
        val booked = await {
            runBlocking { api.getNewGameBookingList(1, login.user_id, CacheMode.ONLY_NETWORK, "").data }?.takeIf { it.isNotEmpty() }
        }!!
        assertEquals(listOf(201), booked.map { it.gameId })
    }

    private fun findAll(view: View, match: (View) -> Boolean): List<View> =
        (if (match(view)) listOf(view) else emptyList()) +
            if (view is ViewGroup) (0 until view.childCount).flatMap { findAll(view.getChildAt(it), match) } else emptyList()
}
