/*
 * Binds the rows of a comment detail list, where each item pairs a reply with an optional parent
 * comment that is quoted above the reply text. The full convert sets the avatar, border, name
 * colour, like count, divider, parent quote and admin tag. The payload overload reacts only to
 * UPDATE_PRAISE_PAYLOAD and redraws just the like count and its colour. The init block registers
 * the like and comment icons so taps on them reach the BaseQuickAdapter child click listener.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.GameEvaluateBean
import com.dravovel.mobileirdc.databinding.ItemReplyEvaluationListBinding
import com.timmy.customlayout.shape_rectangle

import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * @Description:    评论详情适配器
 */
class GameEvaluateDetailAdapter(items: MutableList<Pair<GameEvaluateBean, GameEvaluateBean?>>) :
    BaseQuickAdapter<Pair<GameEvaluateBean, GameEvaluateBean?>, BaseDataBindingHolder<ItemReplyEvaluationListBinding>>(
        R.layout.item_reply_evaluation_list,
        items
    ) {

    companion object {
        /**
         * When an Int payload equals this value, the payload overload of convert redraws only the
         * like count and its colour instead of rebinding the whole row.
         */
        const val UPDATE_PRAISE_PAYLOAD = 1
    }

    init {
        addChildClickViewIds(R.id.iv_like)
        addChildClickViewIds(R.id.iv_comment)
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemReplyEvaluationListBinding>,
        item: Pair<GameEvaluateBean, GameEvaluateBean?>
    ) {

        val gameEvaluateBean = item.first
        // Without a data binding the row is left unbound, and the helper calls below do not run
        // either.
        val binding = holder.dataBinding ?: return
        binding.setGameEvaluateBean(gameEvaluateBean)
        Glide.with(context)
            .load(gameEvaluateBean.user_image)
            .error(R.mipmap.img_user_avatar)
            .into(binding.headIcon)

        setUserVipState(holder, gameEvaluateBean)
        setHostGameEvaluateInfo(holder, item)


        // The name turns gold when either time value is positive; for example, free_time 0 with
        // vip_time 5 still gives the gold colour.
        if (gameEvaluateBean.free_time > 0 || gameEvaluateBean.vip_time > 0){
            binding.name.setTextColor(ContextCompat.getColor(context,R.color.color_cd942f))
        }else{
            binding.name.setTextColor(ContextCompat.getColor(context,R.color.color_1c))
        }

        // Like count display: above 99 shows "99+", 1 to 99 shows the number, and 0 or a negative
        // count shows nothing. For example, 150 gives "99+" and 42 gives "42".
        if (gameEvaluateBean.praiseNum > 99){
            binding.tvLikeCount.text = "99+"
        }else{
            if (gameEvaluateBean.praiseNum > 0){
                binding.tvLikeCount.text = gameEvaluateBean.praiseNum.toString()
            }else{
                binding.tvLikeCount.text = ""
            }
        }

        // Only an isPraise value of 2 gets the grey colour; any other value gets the yellow one.
        if (gameEvaluateBean.isPraise == 2) {
            binding.tvLikeCount.setTextColor(ContextCompat.getColor(context,R.color.color_87))
        }else{
            binding.tvLikeCount.setTextColor(ContextCompat.getColor(context,R.color.color_f7b500))
        }

        // 不是最后一个设置分割线
        holder.setVisible(
            R.id.view_diver_bottom,
            holder.layoutPosition != data.size - 1
        )
        val type = gameEvaluateBean.user_type
        val tvAdminTag = holder.getView<TextView>(R.id.tv_admin_tag)
        // A user_type of 2 shows the tag on a yellow rectangle with 3dp rounded corners, built
        // fresh on each bind. Any other type sets it to GONE so a recycled row does not keep the
        // tag.
        if (type == 2) {
            tvAdminTag.visibility = View.VISIBLE
            val gradientDrawable = GradientDrawable()
            gradientDrawable.shape = shape_rectangle
            gradientDrawable.setColor(ContextCompat.getColor(tvAdminTag.context, R.color.color_f9d64a))
            gradientDrawable.cornerRadius = AutoSizeUtils.dp2px(tvAdminTag.context, 3F).toFloat()
            tvAdminTag.background = gradientDrawable
        } else {
            tvAdminTag.visibility = View.GONE
        }

    }



    /**
     * Repeats the like-count rules of the full convert, so the two must be changed together.
     * Payloads other than UPDATE_PRAISE_PAYLOAD are ignored here, and super is not called.
     */
    override fun convert(
        holder: BaseDataBindingHolder<ItemReplyEvaluationListBinding>,
        item: Pair<GameEvaluateBean, GameEvaluateBean?>,
        payloads: List<Any>
    ) {
        for (payload in payloads) {
            if (payload is Int && payload == UPDATE_PRAISE_PAYLOAD) {
                val binding = holder.dataBinding ?: continue
                binding.setGameEvaluateBean(item.first)
                if (item.first.praiseNum > 99) {
                    binding.tvLikeCount.text = "99+"
                } else {
                    if (item.first.praiseNum > 0) {
                        binding.tvLikeCount.text = item.first.praiseNum.toString()
                    } else {
                        binding.tvLikeCount.text = ""
                    }
                }
                if (item.first.isPraise == 2) {
                    binding.tvLikeCount.setTextColor(ContextCompat.getColor(context, R.color.color_87))
                } else {
                    binding.tvLikeCount.setTextColor(ContextCompat.getColor(context, R.color.color_f7b500))
                }
            }
        }
    }

    /**
     * 设置主评论信息
     */
    @SuppressLint("SetTextI18n")
    private fun setHostGameEvaluateInfo(
        holder: BaseDataBindingHolder<ItemReplyEvaluationListBinding>,
        item: Pair<GameEvaluateBean, GameEvaluateBean?>
    ) {
        val hostBean: GameEvaluateBean? = item.second
        val textHostInfo = holder.getView<TextView>(R.id.tv_host_evaluation_info)
        if(hostBean != null){
            textHostInfo.visibility =  View.VISIBLE
            textHostInfo.maxLines = 2
            textHostInfo.ellipsize = TextUtils.TruncateAt.END
            // The parent comment appears as "username: evaluate", cut to two lines with a trailing
            // ellipsis.
            textHostInfo.text = "${hostBean.username}: ${hostBean.evaluate}"
            textHostInfo.textSize = 12F
            textHostInfo.setTextColor(ContextCompat.getColor(textHostInfo.context,R.color.color_64))
            textHostInfo.typeface = Typeface.create("PingFangSC-Regular, sans-serif;", Typeface.NORMAL)

        }else{
            // A null parent hides the quote line, so a recycled row does not show the previous
            // item's parent.
            textHostInfo.visibility =  View.GONE
        }

    }

    /**
     * 设置用户的等级，vip和普通用户
     */
    private fun setUserVipState(
        holder: BaseDataBindingHolder<ItemReplyEvaluationListBinding>,
        gameEvaluateBean: GameEvaluateBean
    ) {
        val freeTime = gameEvaluateBean.free_time
        val vipTime = gameEvaluateBean.vip_time
        val binding = holder.dataBinding ?: return
        val avatar = binding.headIcon
        // Every avatar gets a 2dp border; only its colour depends on the user's state.
        avatar.setBorderWidth(AutoSizeUtils.dp2px(context, 2F).toFloat())
        // free_time takes precedence, but both branches set the same gold colour, so a positive
        // value in either field gives a gold border and neither gives the other colour.
        if (freeTime > 0) {
            avatar.setBorderColor(ContextCompat.getColor(context, R.color.color_f6c877))
        } else if (vipTime > 0) {
            avatar.setBorderColor(ContextCompat.getColor(context, R.color.color_f6c877))
        } else {
            avatar.setBorderColor(ContextCompat.getColor(context, R.color.color_d))
        }

    }


}
