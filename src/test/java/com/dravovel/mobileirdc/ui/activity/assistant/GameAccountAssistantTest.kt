package com.dravovel.mobileirdc.ui.activity.assistant

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.ui.activity.assistant.ui.AssistantManagementActivity
import com.dravovel.mobileirdc.ui.activity.assistant.ui.EditAccountNumberActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The game-account assistant: an account saved for a picked game is listed in the assistant. */
@RunWith(RobolectricTestRunner::class)
class GameAccountAssistantTest {

    @Test
    fun anAccountSavedForAPickedGameIsListed() {
        val context = RuntimeEnvironment.getApplication()
        val edit = Robolectric.buildActivity(EditAccountNumberActivity::class.java,
            Intent(context, EditAccountNumberActivity::class.java).putExtra("entry_source", 0x1102)).setup().get()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        edit.binding.gameSelectArea.performClick()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val list = edit.supportFragmentManager.findFragmentByTag("SelectGameListDialog")!!
            .requireView().findViewById<RecyclerView>(R.id.select_game_list)
        val games = list.adapter as BaseQuickAdapter<*, *>
        games.getOnItemClickListener()!!.onItemClick(games, list, 0)
        ShadowLooper.idleMainLooper()

        edit.binding.accountInput.setText("player1")
        edit.binding.passwordInput.setText("secret")
        edit.binding.save.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(edit.isFinishing)

        val assistant = Robolectric.buildActivity(AssistantManagementActivity::class.java,
            Intent(context, AssistantManagementActivity::class.java).putExtra("entry_source", 0x1102)).setup().get()
        ShadowLooper.idleMainLooper()
        val saved = assistant.viewModel.gameList.single()
        assertEquals("Steam", saved.gameName)
        assertEquals("player1", saved.gameAccount)
    }
}
