/*
 * Drives the game-account assistant reached from the settings, with one BackendServer shared
 * across the class and the user-centre helpers reset before each test. The first test keeps the
 * assistant's controller so it can stop the assistant while the edit screen is in front and
 * restart it afterwards, as a return to it would. In between, the edit screen picks the first game
 * from its SelectGameListDialog, saves an account and finishes, and the restarted assistant's view
 * model must then list that account. The second test shows AccountAddDialog directly for game id 1
 * and reads the saved account back from the database.
 */
package com.dravovel.mobileirdc.ui.activity.assistant

import backend.BackendServer
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.ui.activity.assistant.ui.AssistantManagementActivity
import com.dravovel.mobileirdc.ui.activity.assistant.ui.EditAccountNumberActivity
import com.dravovel.mobileirdc.ui.activity.assistant.ui.dialog.AccountAddDialog
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The game-account assistant of the settings: an account saved for a picked game is listed on coming back. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h891dp")
class GameAccountAssistantTest {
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
    fun providersFirst() = FromUserCentre.providersFirst()

    @Test
    fun anAccountSavedForAPickedGameIsListed() {
        val settings = FromUserCentre.settings().get()
        FromUserCentre.tap(settings.binding.itemAssistant)
        // Takes the controller rather than the activity because the lifecycle steps further down
        // need it.
        val assistantController = FromUserCentre.opening(settings, AssistantManagementActivity::class.java)
        val assistant = assistantController.get()
        FromUserCentre.touch(assistant.binding.addAccount)
        val edit = FromUserCentre.opened(assistant, EditAccountNumberActivity::class.java)
        // Pause must come before stop; this puts the assistant in the background the way a screen
        // opened on top of it would.
        assistantController.pause().stop()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        FromUserCentre.tap(edit.binding.gameSelectArea)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // Found by its tag; the !! fails the test if the picker did not open within the 100 ms
        // idled above.
        val list = edit.supportFragmentManager.findFragmentByTag("SelectGameListDialog")!!
            .requireView().findViewById<RecyclerView>(R.id.select_game_list)
        // Awaited because the list gets its first row only after its adapter has been filled.
        FromUserCentre.tap(FromUserCentre.await { list.findViewHolderForAdapterPosition(0) }!!.itemView)

        edit.binding.accountInput.setText("player1")
        edit.binding.passwordInput.setText("secret")
        assertTrue(edit.binding.title.isShown)
        FromUserCentre.touch(edit.binding.save)
        // Runs the work that save posted to the main looper, so finishing can be checked straight
        // after.
        ShadowLooper.idleMainLooper()
        assertTrue(edit.isFinishing)

        // Brings the assistant back to the front. singleOrNull stays null unless exactly one
        // account is listed, so the wait lasts until the list holds just the new one.
        assistantController.restart().resume()
        val saved = FromUserCentre.await { assistant.viewModel.gameList.singleOrNull() }!!
        // The first game in the picker's list is expected to be Steam.
        assertEquals("Steam", saved.gameName)
        assertEquals("player1", saved.gameAccount)
        // the toolbar shows the screen's title, and its back closes the screen
        assertTrue(FromUserCentre.find(assistant.binding.toolbar) { it is android.widget.TextView && it.text.toString() == "上号助手" }!!.isShown)
        FromUserCentre.touch(assistant.binding.toolbarBack)
        assertTrue(assistant.isFinishing)
    }

    @Test
    fun theQuickBindDialogSavesTheAccountUnderTheGameItShows() {
        val settings = FromUserCentre.settings().get()
        FromUserCentre.tap(settings.binding.itemAssistant)
        val assistant = FromUserCentre.opened(settings, AssistantManagementActivity::class.java)
        // Created directly with id "1" and the name it shows, which skips the game picker.
        AccountAddDialog.getInstance("1", "Steam").show(assistant.supportFragmentManager, "AccountAddDialog")
        ShadowLooper.idleMainLooper()
        val dialog = assistant.supportFragmentManager.findFragmentByTag("AccountAddDialog") as AccountAddDialog
        assertEquals("Steam", dialog.binding.gameName.text.toString())
        dialog.binding.accountInput.setText("player2")
        dialog.binding.passwordInput.setText("secret")
        FromUserCentre.tap(dialog.binding.save)

        // Read by game id straight from the database; singleOrNull is null for zero or several
        // rows, so the wait ends only on exactly one.
        val saved = FromUserCentre.await { AppDatabase.getInstance().assistantAccountDao().getAssistantAccountByGameId("1").singleOrNull() }
        assertEquals("player2", saved?.gameAccount)
    }
}
