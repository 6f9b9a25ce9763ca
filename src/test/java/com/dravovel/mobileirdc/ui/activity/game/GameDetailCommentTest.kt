package com.dravovel.mobileirdc.ui.activity.game

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import backend.BackendServer
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.GameEvaluateBean
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.ui.activity.PublishCommentActivity
import com.dravovel.mobileirdc.ui.activity.game.details.GameDetailFragmentEvaluateAdapter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.await
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.tap

/** From the main screen: a star tapped on the detail of the game found by search opens the comment page, which publishes the comment with that rating; a review page's like and comment icons like it and reply to it. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
@LazyApplication(LazyLoad.ON)
class GameDetailCommentTest {
    private lateinit var backend: BackendServer

    @Before
    fun setUp() = runBlocking {
        Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl")
        backend = BackendServer.start()
        backend.pointAppConfig()
        val api = HttpRequestManger.getInstance()
        api.sendSmsCode("13900000002", 1, 2)
        Config.setToken(api.loginByPhoneCode("13900000002", backend.sentCode("13900000002")!!, "official", 2).data.token)
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aStarOnTheDetailLeadsToAPublishedComment() {
        val detail = FromSearch.detail("stone")
        // a star opens the comment page once the game's detail has loaded
        val comment = await {
            tap(detail.findViewById<View>(R.id.iv_star_4))
            shadowOf(detail).nextStartedActivityForResult?.takeIf { it.requestCode == PublishCommentActivity.REQUEST_CODE }
        }!!

        val publish = Robolectric.buildActivity(PublishCommentActivity::class.java, comment.intent).setup().get()
        // the empty field tells what to write there
        assertEquals("说说你的游戏体验（最少10个字）", publish.findViewById<EditText>(R.id.et_game_comment).hint.toString())
        publish.findViewById<EditText>(R.id.et_game_comment).setText("画面流畅，操作顺手，值得一玩")
        val button = publish.findViewById<TextView>(R.id.btn_publish_comment)
        assertEquals("提交", button.text.toString())
        tap(button)
        assertTrue(await { publish.isFinishing.takeIf { it } } == true)

        val sent = runBlocking { HttpRequestManger.getInstance().gameEvaluates(102, 0, 0, 10) }.data!!.list.single()
        assertEquals("画面流畅，操作顺手，值得一玩", sent.evaluate)
        // four stars are sent doubled
        assertEquals("8", sent.score)

        // on a review page, the like icon likes the review and the comment icon replies to it
        val taps = mutableListOf<String>()
        val pages = GameDetailFragmentEvaluateAdapter(detail, mutableListOf(sent, GameEvaluateBean().apply { praiseNum = 5 }), object : GameDetailFragmentEvaluateAdapter.GameDetailFragmentEvaluateAdapterListener {
            override fun onClickItemPraise(item: GameEvaluateBean) { taps.add("like ${item.id}") }
            override fun onClickItemComment(item: GameEvaluateBean) { taps.add("reply ${item.id}") }
        })
        // the banner's first page, after its loop's lead-in, shows the first review
        val page = pages.onCreateViewHolder(FrameLayout(detail), 0).also { pages.onBindViewHolder(it, 1) }
        page.ivLike.performClick()
        page.ivComment.performClick()
        assertEquals(listOf("like ${sent.id}", "reply ${sent.id}"), taps)
        // a refresh of its likes redraws that review's: none yet
        pages.onBindViewHolder(page, 1, mutableListOf(GameDetailFragmentEvaluateAdapter.UPDATE_PRAISE_PAYLOAD))
        assertEquals("抢赞", page.tvLike.text.toString())
    }
}
