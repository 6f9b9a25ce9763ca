/*
 * Turns a list of game reviews into pages of a banner carousel, one styled review card per page.
 * onCreateHolder inflates the card layout, and onBindView fills it: text, avatar through Glide,
 * relative or dated post time, stars from the score, likes, reply count and VIP styling. Icon
 * clicks are handed to the optional listener. An Int payload of UPDATE_PRAISE_PAYLOAD sent with a
 * change notice takes a lighter path that redraws only the like views. That path reads the
 * adapter's own list, so the caller changes the review bean in place and then notifies with the
 * payload.
 */
package com.dravovel.mobileirdc.ui.activity.game.details

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.GameEvaluateBean
import com.dravovel.mobileirdc.ext.EvaluateViewAdapter
import com.makeramen.roundedimageview.RoundedImageView
import com.timmy.customlayout.shape_rectangle
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils
import kotlin.math.abs
import kotlin.math.roundToInt
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * The list is handed to BannerAdapter as its data and is also indexed directly in the payload
 * path. When listener is null, the like and reply icons do nothing on click.
 */
class GameDetailFragmentEvaluateAdapter constructor(
        private val context: Context,
        val list: MutableList<GameEvaluateBean>,
        private val listener: GameDetailFragmentEvaluateAdapterListener? = null
) : BannerAdapter<GameEvaluateBean, GameDetailFragmentEvaluateAdapter.GameEvaluateViewHolder>(list) {

    /**
     * Looks up every card view once per inflated card, so rebinding a recycled card only sets
     * values. The avatar id comes from a different R class than the rest, so the layout must
     * define that id as well.
     */
    class GameEvaluateViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var itemRootLayout: View = view.findViewById(R.id.item_root_layout)
        var ivUserAvatar: RoundedImageView = view.findViewById(com.jalvirel.game.R.id.iv_user_avatar)
        var tvGameEvaluate: TextView = view.findViewById(R.id.tv_game_evaluate)
        var tvUserName: TextView = view.findViewById(R.id.tv_user_name)
        var tvUserPlayTime: TextView = view.findViewById(R.id.tv_user_play_time)
        var ivStar1: ImageView = view.findViewById(R.id.iv_star_1)
        var ivStar2: ImageView = view.findViewById(R.id.iv_star_2)
        var ivStar3: ImageView = view.findViewById(R.id.iv_star_3)
        var ivStar4: ImageView = view.findViewById(R.id.iv_star_4)
        var ivStar5: ImageView = view.findViewById(R.id.iv_star_5)
        var tvEvaluateTime: TextView = view.findViewById(R.id.tv_evaluate_time)
        var tvComment: TextView = view.findViewById(R.id.tv_comment)
        var tvLike: TextView = view.findViewById(R.id.tv_like)
        var ivLike: ImageView = view.findViewById(R.id.iv_like)
        var tvVipTag: TextView = view.findViewById(R.id.vip_tag)
        var ivComment: ImageView = view.findViewById(R.id.iv_comment)
    }


    /**
     * Sets every view on each full bind, because a recycled card still shows the values of
     * whichever review it held before.
     */
    override fun onBindView(holder: GameEvaluateViewHolder, item: GameEvaluateBean, position: Int, size: Int) {
        //根布局相关
        holder.itemRootLayout.background = GradientDrawable().apply {
            // A new rounded white drawable is built on each bind; 10dp is converted to pixels
            // through AutoSizeUtils so the corner scales with the screen.
            shape = shape_rectangle
            setColor(ContextCompat.getColor(context, R.color.white))
            cornerRadius = AutoSizeUtils.dp2px(context, 10f).toFloat()
        }

        //评价内容
        holder.tvGameEvaluate.run {
            text = item.evaluate
            textSize = 13f
            setTextColor(ContextCompat.getColor(context, R.color.color_1c))
        }

        //用户名
        holder.tvUserName.run {
            text = item.username
            textSize = 14f
            // If no family with this name is found, Android falls back to the default family in
            // bold.
            typeface = Typeface.create("PingFangTC-Medium, sans-serif;", Typeface.BOLD)
        }
        //用户游戏时间
        holder.tvUserPlayTime.run {
            setUserPlayTime(this, item)
        }
        //用户头像
        Glide.with(context)
                .load(item.user_image)
                .error(R.mipmap.img_user_avatar)
                .into(holder.ivUserAvatar)

        //评价时间
        setEvaluateCreateTime(holder, item)
        //星级
        setUserStar(holder, item)

        //点赞
        setItemPraiseInfo(holder, item)

        //设置评价数量
        setItemEvaluateCount(holder, item)

        //Vip状态
        setUserVipState(holder, item)

        //评价点击监听

        holder.ivComment.setOnClickListener {
            // Both callbacks receive the bound bean itself, not a copy, so any change the listener
            // makes to it is visible to a later payload refresh.
            listener?.onClickItemComment(item)
        }

        holder.ivLike.setOnClickListener {
            listener?.onClickItemPraise(item)
        }
    }

    companion object {
        /**
         * 更新点赞信息的payload
         */
        const val UPDATE_PRAISE_PAYLOAD = 1
    }

    /**
     * Two paths: with no payloads the normal full bind runs; with payloads only the parts named by
     * them are updated.
     */
    override fun onBindViewHolder(holder: GameEvaluateViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {//普通刷新
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Notices can be merged, so several payloads may arrive together; each
            // UPDATE_PRAISE_PAYLOAD reruns the like binding, and non-Int payloads or other Int
            // values are ignored.
            payloads.forEach { payload ->
                if (payload is Int) {//消息类型
                    when (payload) {
                        UPDATE_PRAISE_PAYLOAD -> {
                            // The holder position counts the banner's loop pages, so it is
                            // mapped to the review that page shows.
                            setItemPraiseInfo(holder, list[getRealPosition(position)])
                        }
                    }
                }
            }
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): GameEvaluateViewHolder {
        // Inflates the card layout for the banner's parent view; every card uses this same layout
        // whatever the viewType.
        val view = BannerUtils.getView(parent, R.layout.item_game_detail_banner_evaluate)
        return GameEvaluateViewHolder(view)
    }

    /*************************************************************
     *
     *私有方法
     *
     ***********************************************************/

    private fun setEvaluateCreateTime(holder: GameEvaluateViewHolder, bean: GameEvaluateBean) {
        // create_time must match the ISO-like pattern below; the day span tells whether to show a
        // date or a relative time.
        val createTimeStr = bean.create_time
        val format = TimeUtils.getSafeDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        //与当前时间相差的天数（86400000 为一天的毫秒数）
        val distanceDay = TimeUtils.getTimeSpanByNow(createTimeStr, format, 86400000)
        // Any whole-day span, past or future, shows the calendar date; under one day, a relative
        // seconds, minutes or hours label is shown instead.
        if (abs(distanceDay) > 0) {
            holder.tvEvaluateTime.text =
                    TimeUtils.getString(createTimeStr, TimeUtils.getSafeDateFormat("yyyy-MM-dd"), 0L, 86400000)
        } else {
            // Seconds since creation. Example: 150 gives 150/60 = 2 and "2分钟前"; 3725 gives
            // 3725/3600 = 1 and "1小时前".
            val diffTime = (System.currentTimeMillis() - TimeUtils.string2Millis(createTimeStr, format)) / 1000
            if (diffTime < 60) {
                holder.tvEvaluateTime.text = "${diffTime}秒前"
            } else if (diffTime in 60 until 3600) {
                val minutes: Long = diffTime / 60
                holder.tvEvaluateTime.text = "${minutes}分钟前"
            } else {
                val hours: Long = diffTime / 3600
                holder.tvEvaluateTime.text = "${hours}小时前"
            }
        }
    }

    //设置点评数量
    private fun setItemEvaluateCount(holder: GameEvaluateViewHolder, bean: GameEvaluateBean?) {
        // The size of the next list is taken as the reply count; a null bean or a null list counts
        // as 0 and shows the "抢评" placeholder.
        val replyCount: Int = bean?.next?.size ?: 0
        if (replyCount > 0) {
            holder.tvComment.text = replyCount.toString()
        } else {
            holder.tvComment.text = "抢评"
        }
    }

    //设置点赞信息
    private fun setItemPraiseInfo(holder: GameEvaluateViewHolder, bean: GameEvaluateBean) {
        // Called both from the full bind and from the payload path, so it must set the text, the
        // text colour and the icon in every branch.
        val praiseNum = bean.praiseNum
        val praise: Int = bean.isPraise // 是否点赞，2-未点赞
        //点赞
        if (praiseNum == 0) {//无点赞
            holder.tvLike.run {
                text = "抢赞"
                setTextColor(ContextCompat.getColor(context, R.color.color_9e))
            }
            holder.ivLike.setImageResource(R.drawable.ic_svg_game_evaluate_unselect)
        } else {
            // Counts are capped for display, e.g. 1500 shows "999+" and 999 shows "999".
            if (praiseNum > 999) {//显示超过三个9
                holder.tvLike.text = "999+"
            } else {
                holder.tvLike.text = praiseNum.toString()
            }

            // Only the value 2 means not liked; any other value is drawn as liked with the
            // highlighted icon and colour.
            if (praise == 2) {//未点赞
                holder.ivLike.setImageResource(R.drawable.ic_svg_game_evaluate_unselect)
                holder.tvLike.setTextColor(ContextCompat.getColor(context, R.color.color_9e))
            } else {//已点赞
                holder.ivLike.setImageResource(R.drawable.ic_svg_game_evaluate_select)
                holder.tvLike.setTextColor(ContextCompat.getColor(context, R.color.color_f7b500))
            }
        }
    }

    //游戏时长显示
    private fun setUserPlayTime(view: TextView, bean: GameEvaluateBean) {
        // game_time is split into hours and minutes, e.g. 125 gives "已玩2小时5分钟", and 60 gives
        // "已玩1小时0分钟".
        val gameTime = bean.game_time
        if (gameTime == 0) {
            view.text = "已玩0分钟"
        } else {
            val hours = (gameTime / 60)
            val minutes = (gameTime % 60)

            view.text = "已玩" + hours.toString() + "小时" + minutes.toString() + "分钟"
        }
    }

    //设置用户星级
    private fun setUserStar(holder: GameEvaluateViewHolder, bean: GameEvaluateBean) {
        // The score is read as a number out of 10 and mapped to five stars: "7.5" gives 3.75,
        // which rounds to 4 lit stars; "5" gives 2.5, which rounds up to 3.
        val scoreStr: String? = bean.score

        scoreStr?.let { score ->
            if (score.isNotEmpty()) {
                val scoreStars = arrayListOf<ImageView>()
                scoreStars.add(holder.ivStar1)
                scoreStars.add(holder.ivStar2)
                scoreStars.add(holder.ivStar3)
                scoreStars.add(holder.ivStar4)
                scoreStars.add(holder.ivStar5)

                val scoreInt = (score.toDouble() / 2.0).roundToInt()
                val scoreUnSelect = ContextCompat.getDrawable(context, R.drawable.ic_svg_star_unselect)
                val scoreSelect = ContextCompat.getDrawable(context, R.drawable.ic_svg_start_select)
                // Stars before the rounded count are lit and the rest are unlit, so a result of 5
                // or more lights all five.
                scoreStars.forEachIndexed { index, imageView ->
                    if (index < scoreInt) {
                        imageView.setImageDrawable(scoreSelect)
                    } else {
                        imageView.setImageDrawable(scoreUnSelect)
                    }
                }
            }
        }
    }

    //设置用户 Vip 状态
    private fun setUserVipState(holder: GameEvaluateViewHolder, bean: GameEvaluateBean) {
        // A positive free_time or vip_time gives a gold avatar border and gold name text, with
        // free_time checked first; otherwise the border is grey and the name dark.
        val freeTime = bean.free_time
        val vipTime = bean.vip_time

        // The border width is set on every bind, so only the colour differs between VIP and
        // ordinary users.
        holder.ivUserAvatar.borderWidth = AutoSizeUtils.dp2px(context, 2f).toFloat()
        EvaluateViewAdapter.showVipTag(holder.tvVipTag, bean)
        when {
            freeTime > 0 -> {
                holder.ivUserAvatar.borderColor = ContextCompat.getColor(context, R.color.color_f6c877)
                holder.tvUserName.setTextColor(ContextCompat.getColor(context, R.color.color_cd942f))
            }
            vipTime > 0 -> {
                holder.ivUserAvatar.borderColor = ContextCompat.getColor(context, R.color.color_f6c877)
                holder.tvUserName.setTextColor(ContextCompat.getColor(context, R.color.color_cd942f))
            }
            else -> {
                holder.ivUserAvatar.borderColor = ContextCompat.getColor(context, R.color.color_d)
                holder.tvUserName.setTextColor(ContextCompat.getColor(context, R.color.color_1c))
            }
        }
    }

    /**
     * Implemented by the screen hosting the banner, which receives the tapped review for a like or
     * a reply.
     */
    interface GameDetailFragmentEvaluateAdapterListener {
        //点赞
        fun onClickItemPraise(item: GameEvaluateBean)

        //回评
        fun onClickItemComment(item: GameEvaluateBean)
    }
}
