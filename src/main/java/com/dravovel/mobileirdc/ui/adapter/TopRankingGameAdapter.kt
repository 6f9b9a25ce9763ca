/*
 * Binds top-ranking games to list rows. Each row receives its item, a rating area shown only when
 * a rating is present, a click handler and an online-user count.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.content.Context
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.TopRankingGame
import com.dravovel.mobileirdc.databinding.ItemTopRankingGameListBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter
import com.dravovel.mobileirdc.ui.view.GameOnlineUserLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class TopRankingGameAdapter(context: Context, items: ObservableArrayList<TopRankingGame>) :
    BaseBindAdapter<TopRankingGame, ItemTopRankingGameListBinding>(context, items) {
    override fun getLayoutItemId(viewType: Int): Int {
        return R.layout.item_top_ranking_game_list
    }

    override fun onBindItem(holder: RecyclerView.ViewHolder, binding: ItemTopRankingGameListBinding, item: TopRankingGame, position: Int) {
        super.onBindItem(holder, binding, item, position)
        binding.setTopRankingGame(item)
        // An empty string hides the area just as null does.
        if(item.rating.isNullOrEmpty()){
            binding.gameRatingArea.visibility = View.GONE
        }else{
            binding.gameRatingArea.visibility = View.VISIBLE
        }
        // Each bind replaces the previous listener, and the captured position is the one at bind
        // time.
        holder.itemView.setOnClickListener { v ->
            itemClickListener?.onItemClick(item, position)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        // Falls back to a random count between 501 and 1000 when the value is missing or not a number
        val onLineNumber = runCatching {
            // For example, "300" shows 300, while "3k" throws in toInt and falls through to
            // getOrElse. Rebinding a row with a missing value draws a new random number each time.
            item.onlineNumber?.toInt() ?: ((1..500).random() + 500)
        }.getOrElse { (1..500).random() + 500 }
        holder.itemView.findViewById<GameOnlineUserLayout>(R.id.layout_online_user).setOnlineNumber(onLineNumber)
    }
}
