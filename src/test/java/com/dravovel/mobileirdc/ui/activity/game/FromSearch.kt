package com.dravovel.mobileirdc.ui.activity.game

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.await
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.opened
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.opening
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.tap
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** The way the detail tests reach a game from the main screen: its search bar, a search for [keyword], a tap on the first game found (opening: its detail's controller). */
object FromSearch {

    fun detail(keyword: String): GameDetailActivity = opening(keyword).get()

    fun opening(keyword: String): ActivityController<GameDetailActivity> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tap(await { main.findViewById<View>(R.id.layout_search) }!!)
        val search = opened(main, GameSearchActivity::class.java)
        search.findViewById<EditText>(R.id.edit_search).run { setText(keyword); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        val found = await { search.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }!!
        tap(await { found.findViewHolderForAdapterPosition(0) }!!.itemView)
        // the detail's tabs take touches once its pages are built (with the game's welfare task known)
        return opening(search, GameDetailActivity::class.java).also { detail -> await { detail.get().findViewById<ViewPager>(R.id.view_pager).adapter } }
    }
}
