package com.dravovel.mobileirdc.ext

import android.content.Context
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.GameEvaluateBean

/**
 * Binds the parts of a game-circle post row (item_circle_list) that the circle list and the
 * topic list share: the author's play time, the game, the VIP badge, likes, replies and the
 * official tag.
 */
object GameEvaluateExt {

    /** Blank lines in a post collapse to single line breaks; the ends are trimmed. */
    fun formatEvaluate(evaluate: String): String = evaluate.trim().replace(Regex("\n\\s*\n+"), "\n")

    /** The author's play time of the game, in hours and minutes (game_time is in minutes). */
    fun bindBaseInfo(holder: BaseViewHolder, item: GameEvaluateBean) {
        val gameTime = item.game_time
        holder.setText(R.id.tv_user_play_time, "已玩${gameTime / 60}小时${gameTime % 60}分钟")
    }

    /** The game the post is about; hidden when the post names none. */
    fun bindExtraInfo(context: Context, holder: BaseViewHolder, item: GameEvaluateBean) {
        holder.setText(R.id.tv_game_name, item.game_name)
        holder.setGone(R.id.tv_game_name, item.game_name.isNullOrEmpty())
    }

    /** The author's SVIP or VIP badge. */
    fun bindBadges(context: Context, holder: BaseViewHolder, item: GameEvaluateBean) {
        EvaluateViewAdapter.showVipTag(holder.getView(R.id.vip_tag), item)
    }

    /** The like icon and count, highlighted once the user has liked the post. */
    fun bindLike(context: Context, holder: BaseViewHolder, item: GameEvaluateBean) {
        EvaluateViewAdapter.showEvaluatePraise(holder.getView(R.id.iv_like), item)
        EvaluateViewAdapter.showEvaluatePraiseCount(holder.getView(R.id.tv_like), item)
    }

    /** The reply count ("抢评" with none), and the link to more replies when there are some. */
    fun bindComment(context: Context, holder: BaseViewHolder, item: GameEvaluateBean) {
        val replies = item.next?.size ?: 0
        holder.setText(R.id.tv_comment, if (replies > 0) replies.toString() else "抢评")
        holder.setGone(R.id.tv_child_more_evaluate, replies == 0)
    }

    /** Marks a post by the game's officials. */
    fun showOfficialTag(view: TextView) {
        view.visibility = View.VISIBLE
        view.text = "官方"
    }
}
