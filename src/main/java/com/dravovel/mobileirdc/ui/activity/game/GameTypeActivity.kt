/*
 * Runs two linked lists. initView wires the adapters and listeners and asks for the type list;
 * when that list arrives, the first type is selected and its page 0 is requested. Every game
 * request goes through requestGames, which records page and sends typeId with the current search
 * text. The games observer then replaces the list for page 0 or appends later pages, and ends
 * load-more on a short page. typeId and page are the state shared between the listeners and
 * observers.
 */
package com.dravovel.mobileirdc.ui.activity.game

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.databinding.ActivityGameTypeBinding

/**
 * The game library opened from the home tab: the game types on the left, the picked type's games
 * on the right, a page at a time; the search box narrows the games by name. A game opens its detail.
 */
class GameTypeActivity : BaseActivity<GameTypeViewModel, ActivityGameTypeBinding>() {

    private val gameTypeAdapter = GameTypeAdapter()
    private val gameListForTypeAdapter = GameListForTypeAdapter()
    private val gameListForTypeViewModel: GameListForTypeViewModel by viewModels()
    private var typeId = 0
    /**
     * The last requested page; the games observer reads it to choose between replacing and
     * appending.
     */
    private var page = 0

    override fun layoutId(): Int = R.layout.activity_game_type

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = GameTypeClickHandler()
        mDatabind.leftList.layoutManager = LinearLayoutManager(this)
        mDatabind.leftList.adapter = gameTypeAdapter
        mDatabind.rightList.layoutManager = LinearLayoutManager(this)
        mDatabind.rightList.adapter = gameListForTypeAdapter
        gameTypeAdapter.setOnItemClickListener { _, _, position ->
            gameTypeAdapter.setSelectIndex(position)
            typeId = gameTypeAdapter.getItem(position).id
            requestGames(0)
        }
        gameListForTypeAdapter.setOnItemClickListener { _, _, position ->
            val game = gameListForTypeAdapter.getItem(position)
            mViewModel.toGameDetailByGameLibrary(game.id)
            GameDetailActivity.start(this, game.id, game.name)
        }
        gameListForTypeAdapter.loadMoreModule.setOnLoadMoreListener { requestGames(page + 1) }
        // Each edit, including the clear button's setText(""), restarts at page 0 with the new
        // text.
        mDatabind.editSearchText.doAfterTextChanged { requestGames(0) }
        mDatabind.clearEditTextIcon.setOnClickListener { mDatabind.editSearchText.setText("") }
        mViewModel.getGameTypeListData()
    }

    override fun createObserver() {
        mViewModel.getGameTypeListData.observe(this) { types ->
            gameTypeAdapter.setList(types.orEmpty())
            // An empty or null type list clears the left list and requests no games.
            if (!types.isNullOrEmpty()) {
                gameTypeAdapter.setSelectIndex(0)
                typeId = types[0].id
                requestGames(0)
            }
        }
        gameListForTypeViewModel.gameListForTypeData.observe(this) { games ->
            val list = games.orEmpty()
            if (page == 0) gameListForTypeAdapter.setList(list) else gameListForTypeAdapter.addData(list)
            // A page shorter than PAGE_SIZE ends loading more, while a full page keeps it on. So a
            // last page of exactly PAGE_SIZE games needs one more, shorter request before loading
            // ends.
            if (list.size < GameTypeFragment.PAGE_SIZE) {
                gameListForTypeAdapter.loadMoreModule.loadMoreEnd(false)
            } else {
                gameListForTypeAdapter.loadMoreModule.loadMoreComplete()
            }
        }
    }

    private fun requestGames(page: Int) {
        this.page = page
        val search = mDatabind.editSearchText.text?.toString().orEmpty()
        gameListForTypeViewModel.getGameListForTypeData(0, typeId, 0, GameTypeFragment.PAGE_SIZE, page, search)
    }

    inner class GameTypeClickHandler {
        fun back() = finish()
    }
}
