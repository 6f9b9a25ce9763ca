package com.dravovel.mobileirdc.ui.activity.game

import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.databinding.ActivityGameSearchBinding
import com.dravovel.mobileirdc.ui.activity.EmptyViewModel
import com.dravovel.mobileirdc.ui.activity.game.search.GameLibraryFragment
import com.dravovel.mobileirdc.ui.activity.game.search.GameSearchFragment
import org.json.JSONArray

/**
 * Game search: the game library with the recent searches (GameLibraryFragment) until the user
 * searches, then the games found (GameSearchFragment). Searches are kept newest first in
 * SharedPreferences under [SEARCH_HISTORY_KEY].
 */
class GameSearchActivity : BaseActivity<EmptyViewModel, ActivityGameSearchBinding>() {

    /** The taps the search bar binds: back, clear the text, delete the recent searches. */
    interface GameSearchClickListener {
        fun back()
        fun clearEditText()
        fun deleteRecentSearch()
    }

    private var searchKeyword = ""

    override fun getLayoutId(): Int = R.layout.activity_game_search

    override fun initViews(savedInstanceState: Bundle?) {
        mDatabind.click = object : GameSearchClickListener {
            override fun back() = onBackPressed()
            override fun clearEditText() {
                mDatabind.searchEditText.setText("")
            }

            override fun deleteRecentSearch() = deleteSearchHistory()
        }
        mDatabind.searchEditText.setOnEditorActionListener { view, actionId, event ->
            val enter = event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN
            if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                search(view.text?.toString().orEmpty().trim())
                true
            } else {
                false
            }
        }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.banner_container, GameLibraryFragment.newInstance(), GameLibraryFragment.libraryTag)
                .commitNow()
        }
    }

    fun getSearchKeyword(): String = searchKeyword

    /** Shows the games named like [keyword]; a keyword that is not empty goes first in the history. */
    fun search(keyword: String) {
        searchKeyword = keyword
        if (mDatabind.searchEditText.text?.toString() != keyword) mDatabind.searchEditText.setText(keyword)
        updateSearchKeyword(keyword)
        val shown = supportFragmentManager.findFragmentByTag(GameSearchFragment.SEARCH_KEY) as? GameSearchFragment
        if (shown != null && shown.isAdded) {
            shown.searchGame(keyword)
        } else {
            supportFragmentManager.beginTransaction()
                .replace(R.id.banner_container, GameSearchFragment.newInstance(), GameSearchFragment.SEARCH_KEY)
                .addToBackStack(null)
                .commit()
        }
    }

    /** Puts [keyword] first in the recent searches, once. */
    fun updateSearchKeyword(keyword: String) {
        if (keyword.isEmpty()) return
        val history = JSONArray().put(keyword)
        val old = getHistoryJsonArray()
        for (i in 0 until old.length()) {
            if (old.optString(i) != keyword) history.put(old.optString(i))
        }
        SPStaticUtils.put(SEARCH_HISTORY_KEY, history.toString())
        (supportFragmentManager.findFragmentByTag(GameLibraryFragment.libraryTag) as? GameLibraryFragment)
            ?.takeIf { it.isAdded && it.view != null }?.refreshSearchHistory()
    }

    fun getHistoryJsonArray(): JSONArray = JSONArray(SPStaticUtils.getString(SEARCH_HISTORY_KEY, "[]"))

    /** Deletes the recent searches, and the library page's list of them. */
    fun deleteSearchHistory() {
        SPStaticUtils.remove(SEARCH_HISTORY_KEY)
        (supportFragmentManager.findFragmentByTag(GameLibraryFragment.libraryTag) as? GameLibraryFragment)
            ?.takeIf { it.isAdded && it.view != null }?.refreshSearchHistory()
    }

    companion object {
        const val SEARCH_HISTORY_KEY = "game_search_history"
    }
}
