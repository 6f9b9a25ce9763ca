/*
 * Binds a home-feed card that shows up to three games from a HomeCloudBeginnerGuideGameData item.
 * onCreateViewHolder inflates the card and adds outer margins. convert restyles the background,
 * texts and image slots on every bind, then fills each slot's name and Glide-loaded logo by list
 * index. Taps on each image are debounced and routed by slot index to Listener.onGameClick.
 * convert also stores the item, so a later reportGameListShow call sends that item's game ids and
 * names through Listener.onGameShow.
 */
package com.dravovel.mobileirdc.ui.adapter.item_binder.home

import com.blankj.utilcode.util.ClickUtils
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.makeramen.roundedimageview.RoundedImageView
import com.timmy.customlayout.Stroke
import com.timmy.customlayout.dp
import com.timmy.customlayout.dpFloat
import com.timmy.customlayout.drawableGradientType
import com.timmy.customlayout.drawableOrientation
import com.timmy.customlayout.drawableShape

import me.jessyan.autosize.utils.AutoSizeUtils

class HomeCloudBeginnerGuideGameItemBinder(
    private val homeCloudBeginnerGuideGameItemClickListener: Listener,
) : BaseItemBinder<HomeCloudBeginnerGuideGameData,BaseViewHolder>() {

    companion object{
        /**
         * Passed as spareadModuleId in every onGameShow report from this binder.
         */
        const val MODULE_ID = 100005

        /**
         * Shared by all instances of this binder. reportGameListShow sends its current value,
         * which is 0 until something assigns it.
         */
        var spareadId = 0
    }

    /**
     * Holds the item bound most recently. reportGameListShow reports from it, so if more than one
     * item is bound, only the last one is reported.
     */
    var homeCloudBeginnerGuideGameData: HomeCloudBeginnerGuideGameData? = null

    override fun convert(holder: BaseViewHolder, data: HomeCloudBeginnerGuideGameData) {
        homeCloudBeginnerGuideGameData = data
        // 根布局背景
        val itemRootLayout = holder.getView<ViewGroup>(R.id.item_root_layout)
        // A new GradientDrawable is built on every bind, so a recycled holder never keeps a
        // background changed elsewhere.
        itemRootLayout.background = GradientDrawable().apply drawable@{
            this.shape = drawableShape()
            // 圆角
            this.cornerRadius = dpFloat(10)
            // 颜色
            this.gradientType = drawableGradientType()
            this.orientation = drawableOrientation()
            // The two parsed colors become the gradient stops, in list order, along the
            // orientation set just above.
            this.colors = arrayListOf(
                "#FFF4E2",
                "#FFFFFF"
            ).map {
                Color.parseColor(it)
            }.toIntArray()

            // Inside Stroke.apply, `this` is the Stroke, so the label this@drawable is needed to
            // reach the GradientDrawable. The stroke width is converted with dp() and the dash
            // width and gap with dpFloat before being applied.
            Stroke(
                1, "#FDF2E1"
            ).apply {

                this@drawable.setStroke(
                    this.width.dp(), Color.parseColor(this.color), dpFloat(
                        this.dashWidth
                    ), dpFloat(
                        this.dashGap
                    )
                )
            }
        }

        holder.getView<TextView>(R.id.text_view).apply {
            this.textSize = 12f
            this.setTextColor(ContextCompat.getColor(this.context, R.color.color_0d))
            this.typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
        }

        val ivGameOften1 = holder.getView<RoundedImageView>(R.id.iv_game_often_1).apply {
            cornerRadius = 15f
            scaleType = ImageView.ScaleType.FIT_XY
            // The lambda captures this bind's data, so after recycling a tap acts on the item now
            // shown, not the one bound before. Rapid repeat taps are filtered by ClickUtils'
            // global debouncing.
            ClickUtils.applyGlobalDebouncing(this) {
                onOftenGame1Click(data)
            }
        }

        holder.getView<RoundedImageView>(R.id.iv_game_often_2).apply {
            cornerRadius = 15f
            scaleType = ImageView.ScaleType.FIT_XY
            ClickUtils.applyGlobalDebouncing(this) {
                onOftenGame2Click(data)
            }
            cornerRadius = 15f
            ivGameOften1.scaleType = ImageView.ScaleType.FIT_XY
        }

        holder.getView<RoundedImageView>(R.id.iv_game_often_3).apply {
            cornerRadius = 15f
            scaleType = ImageView.ScaleType.FIT_XY
            ClickUtils.applyGlobalDebouncing(this) {
                onOftenGame3Click(data)
            }
            cornerRadius = 15f
        }

        holder.getView<TextView>(R.id.text_game_name_1).apply {
            this.textSize = 10f
            this.setTextColor(ContextCompat.getColor(this.context, R.color.color_64))
            this.typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
        }

        holder.getView<TextView>(R.id.text_game_name_2).apply {
            this.textSize = 10f
            this.setTextColor(ContextCompat.getColor(this.context, R.color.color_64))
            this.typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
        }

        holder.getView<TextView>(R.id.text_game_name_3).apply {
            this.textSize = 10f
            this.setTextColor(ContextCompat.getColor(this.context, R.color.color_64))
            this.typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
        }

        // Only the first three games are shown and the rest are ignored. All three slots are
        // cleared first, so with fewer than three the unused slots stay empty.
        listOf(R.id.text_game_name_1, R.id.text_game_name_2, R.id.text_game_name_3).forEach {
            // Resetting the names here keeps a recycled holder from showing names from its
            // previous item in slots the new list doesn't fill.
            holder.getView<TextView>(it).text = ""
        }
        listOf(R.id.iv_game_often_1, R.id.iv_game_often_2, R.id.iv_game_often_3).forEach {
            // Clearing cancels any pending load into the view and removes its image, so an earlier
            // request can't finish late and put an old logo over the new one.
            Glide.with(context).clear(holder.getView<RoundedImageView>(it))
        }
        // Example: with five games, indices 0 to 2 fill the three slots and 3 and 4 fall to the
        // empty else branch. With two games, slot 3 keeps the blank name and cleared image from
        // above.
        data.gameList.forEachIndexed { index, spareadGame ->
            when (index) {
                0 -> {
                    // 第一个游戏
                    holder.getView<TextView>(R.id.text_game_name_1).text = spareadGame.name
                    Glide.with(context).load(spareadGame.logoDetail)
                        .into(holder.getView<RoundedImageView>(R.id.iv_game_often_1))
                }
                1-> {
                    // 第二个游戏
                    holder.getView<TextView>(R.id.text_game_name_2).text = spareadGame.name
                    Glide.with(context).load(spareadGame.logoDetail)
                        .into(holder.getView<RoundedImageView>(R.id.iv_game_often_2))
                }
                2 -> {
                    // 第三个游戏
                    holder.getView<TextView>(R.id.text_game_name_3).text = spareadGame.name
                    Glide.with(context).load(spareadGame.logoDetail)
                        .into(holder.getView<RoundedImageView>(R.id.iv_game_often_3))
                }
                else -> {

                }
            }
        }


    }

    /**
     * Inflating against parent without attaching gives the root layout params of the parent's
     * type. The `as?` cast skips the margins if those params aren't MarginLayoutParams.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflate = LayoutInflater.from(context)
            .inflate(R.layout.item_cloud_game_often, parent, false)

        (inflate.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // Start and end margins are used instead of left and right so they follow the layout
            // direction. AutoSizeUtils converts the dp values to pixels.
            MarginLayoutParamsCompat.setMarginEnd(this, AutoSizeUtils.dp2px(context, 14f))
            MarginLayoutParamsCompat.setMarginStart(this, AutoSizeUtils.dp2px(context, 14f))
            topMargin = AutoSizeUtils.dp2px(context, 10f)
            bottomMargin = AutoSizeUtils.dp2px(context, 10f)
        }

        return BaseViewHolder(inflate)
    }

    /**
     * Reports every game in the stored list, including any past the three that are shown.
     */
    fun reportGameListShow() {
        val currentGameList = ArrayList<Int>()
        val currentGameNameList = ArrayList<String>()
        // If no item has been bound yet, both lists stay empty and onGameShow is still called with
        // them.
        homeCloudBeginnerGuideGameData?.gameList?.forEach {
            currentGameList.add(it.id)
            currentGameNameList.add(it.name)
        }
        homeCloudBeginnerGuideGameItemClickListener.onGameShow(
            spareadId = spareadId,
            spareadModuleId = MODULE_ID,
            currentGameList = currentGameList,
            currentGameNameList = currentGameNameList,
        )
    }

    /**
     * getOrNull makes a tap on a slot with no game a no-op rather than an index error. The same
     * applies to the other two handlers.
     */
    private fun onOftenGame1Click(data: HomeCloudBeginnerGuideGameData) {
        data.gameList.getOrNull(0)?.apply {
            homeCloudBeginnerGuideGameItemClickListener.onGameClick(this)
        }
    }

    private fun onOftenGame2Click(data: HomeCloudBeginnerGuideGameData) {
        data.gameList.getOrNull(1)?.apply {
            homeCloudBeginnerGuideGameItemClickListener.onGameClick(this)
        }
    }

    private fun onOftenGame3Click(data: HomeCloudBeginnerGuideGameData) {
        data.gameList.getOrNull(2)?.apply {
            homeCloudBeginnerGuideGameItemClickListener.onGameClick(this)
        }
    }


    /**
     * Callbacks this binder uses for game taps and for shown-game reports.
     */
    interface Listener {

        fun onGameClick(spareadGame: SpareadGame)
        fun onGameShow(spareadId: Int, spareadModuleId: Int, currentGameList: List<Int>, currentGameNameList: List<String>)
    }

}
