package com.dravovel.mobileirdc.ui.activity.game

import android.app.Application
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.db.AssistantAccountData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Picking a saved game account stamps its use time, so it heads the accounts ordered by use. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountUseTimeTest {

    @Test
    fun aPickedAccountComesFirstAndAGoneOneIsNotWritten() {
        AppDatabase.init(RuntimeEnvironment.getApplication())
        val dao = AppDatabase.getInstance().assistantAccountDao()
        val first = AssistantAccountData(gameName = "A", useTime = 2000)
        first.id = dao.insertAssistantAccount(first)
        val second = AssistantAccountData(gameName = "B", useTime = 1000)
        second.id = dao.insertAssistantAccount(second)

        // The listener's constructor is internal to the app; from the tests it is reached by reflection.
        val listener = AccountUseTimeListener::class.java.getDeclaredConstructor().newInstance()
        val before = System.currentTimeMillis()
        listener.onItemClick(second)

        assertEquals("B", dao.getAllAssistantAccountOrderByUserTime().first().gameName)
        assertTrue(dao.getAssistantAccountById(second.id)!!.useTime >= before)

        listener.onItemClick(AssistantAccountData(id = 99))
        assertNull(dao.getAssistantAccountById(99))
    }
}
