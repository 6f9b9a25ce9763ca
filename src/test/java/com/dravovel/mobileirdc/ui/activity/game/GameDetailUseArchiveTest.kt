/*
 * Covers two paths on a game's detail screen reached through FromSearch, with a fresh
 * BackendServer and a sign-in before each test. The first opens the HaveFun tab, switches to its
 * bought archives, finds the named official archive's row, taps that row's button, and then checks
 * what the server recorded as in use. The second stores a login mode for the game, sets the
 * assistant model's current game and the modes on offer, opens the login-mode picker through
 * reauthorizeGameFile, and checks that the tapped mode replaced the stored one.
 */
package com.dravovel.mobileirdc.ui.activity.game

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.BackendServer
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.db.GameLoginModeData
import com.dravovel.mobileirdc.ui.activity.assistant.bean.LoginModeBean
import com.dravovel.mobileirdc.ui.activity.assistant.viewmodel.AssistantAccountAuxiliaryModel
import com.dravovel.mobileirdc.ui.activity.game.details.HaveFunFragment
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.await
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.find
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.signIn
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.settle
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** From the main screen: a game found by search, its HaveFun tab's bought official archive, "use" picks it for the next start. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
@LazyApplication(LazyLoad.ON)
class GameDetailUseArchiveTest {
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl")
        backend = BackendServer.start()
        backend.pointAppConfig()
        signIn(backend, "13900000004")
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aBoughtArchiveUsedFromTheDetailIsPickedForTheNextStart() {
        val detail = FromSearch.detail("stone")

        // This indicator's tab is the one expected to hold HaveFunFragment.
        tap(detail.findViewById<View>(R.id.indicator_comment))
        settle(detail.window.decorView)
        val haveFun = await { detail.supportFragmentManager.fragments.filterIsInstance<HaveFunFragment>().firstOrNull()?.view }!!
        // the tabs' pages come once the game's archives and mods are loaded
        await { haveFun.findViewById<ViewPager2>(R.id.view_pager).adapter?.takeIf { it.itemCount >= 2 } }!!
        // The label that reads 已购 may not take clicks itself, so clickable climbs to the nearest
        // view that has a listener.
        tap(clickable(await { find(haveFun) { it is TextView && it.text.toString() == "已购" } }!!))
        settle(detail.window.decorView)
        // Rows on several pages can share this view id, so isShown and the exact name narrow the
        // search to the one visible official archive.
        val archive = await { find(haveFun) { it.id == R.id.game_file_name && it.isShown && (it as TextView).text.toString() == "Stone Keep 通关存档" } }!!
        // Climbs from the name to its row's root and looks for tv_buy only inside it, so the
        // tapped button belongs to the matched archive and not to another row.
        generateSequence(archive) { it.parent as? View }.first { it.id == R.id.item_root_layout }.findViewById<View>(R.id.tv_buy).let(::tap)

        // Awaited until the server has recorded any archive in use; the 1 and 41 below come from
        // that single record.
        val picked = await { backend.archivesInUse.values.firstOrNull() }!!
        assertEquals("1", picked["archive_type"])
        assertEquals("41", picked["archive_official_id"])
    }

    /** The detail's login-mode picker, a mode tapped: the game's stored login mode becomes that mode. */
    @Test
    fun aLoginModePickedForTheGameIsStored() {
        val detail = FromSearch.detail("stone")
        val game = await { detail.viewModel.spareadGameLiveData().value }!!
        val dao = AppDatabase.getInstance().gameLoginModeDao()
        // A different mode is stored first, so the check at the end shows a replacement rather
        // than a first insert.
        dao.insertGameLoginMode(GameLoginModeData(gameId = game.id.toString(), loginMode = "steamSwitch", loginModeType = "steam"))
        // ViewModelProvider keyed on the detail activity returns the instance that activity itself
        // holds, so the picker sees this game.
        ViewModelProvider(detail)[AssistantAccountAuxiliaryModel::class.java].currentGame.value = game
        detail.viewModel.gameLoginModes.value = listOf(LoginModeBean("epicSwitch", "epic"))
        detail.reauthorizeGameFile()
        // The as? cast yields null until the dialog has been added, so the wait keeps polling
        // until its view exists.
        val picker = await { (detail.supportFragmentManager.findFragmentByTag("SelectGameLoginModeDialog") as? DialogFragment)?.view }!!
        tap(await { picker.findViewById<RecyclerView>(R.id.assistant_list).findViewHolderForAdapterPosition(0) }!!.itemView)
        assertEquals("epicSwitch" to "epic", dao.getGameLoginModeDataByGameId(game.id.toString())!!.let { it.loginMode to it.loginModeType })
    }

    /**
     * Returns the view itself or its nearest ancestor with a click listener; first() throws if no
     * such view is found up to the root.
     */
    private fun clickable(view: View): View = generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }
}
