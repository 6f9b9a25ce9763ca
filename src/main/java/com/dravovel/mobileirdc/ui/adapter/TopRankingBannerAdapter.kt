/*
 * Each banner page holds a list of ranking games. Binding a page copies them into an observable
 * list, shows them in the page's own RecyclerView through TopRankingGameAdapter, and reports the
 * page's position, page count and game ids and names to the GameClickListener, which also receives
 * game taps.
 */
package com.dravovel.mobileirdc.ui.adapter

import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.TopRankingGame
import com.dravovel.mobileirdc.ext.GameClickListener
import com.qualaria.banner.BaseBannerAdapter
import com.qualaria.banner.BaseViewHolder

/**
 * The pages of a home ranking, up to five games each: a page shown reports its games, a game
 * tapped is handed to the listener.
 */
class TopRankingBannerAdapter(private val gameClickListener: GameClickListener) : BaseBannerAdapter<List<TopRankingGame>>() {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_top_ranking_banner

    override fun bindData(holder: BaseViewHolder<List<TopRankingGame>>, data: List<TopRankingGame>, position: Int, pageSize: Int) {
        val games = ObservableArrayList<TopRankingGame>().apply { addAll(data) }
        holder.itemView.findViewById<RecyclerView>(R.id.top_ranking_game_list).apply {
            layoutManager = LinearLayoutManager(context)
            val gameAdapter = TopRankingGameAdapter(context, games)
            // The click callback gives the item untyped, so it is cast back to TopRankingGame
            // before being handed on.
            gameAdapter.setOnItemClickListener { item, _ -> gameClickListener.onGameClick(item as TopRankingGame) }
            adapter = gameAdapter
        }
        // This runs on every bind, so a page bound again reports again. A null gameId is sent as 0
        // and a null name as an empty string, which keeps both lists the same length as data and
        // aligned by index.
        gameClickListener.onGameSelected(position, pageSize, data.map { it.gameId ?: 0 }, data.map { it.gameName.orEmpty() })
    }
}
