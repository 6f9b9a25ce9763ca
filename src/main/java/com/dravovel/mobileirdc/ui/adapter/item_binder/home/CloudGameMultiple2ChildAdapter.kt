/*
 * Binds each game record into a row of a cloud-game module, filling the name, description, start
 * button, icon, tag badge, config-area label and exposure data. The start button is registered as
 * a child click view, so its taps go to the adapter's child click listener. Status 4 hands the
 * button's look to CloudGameViewUtils, and other statuses set it directly here. Most branches set
 * a view both ways, shown or hidden, so a recycled holder does not keep the previous game's state.
 */
package com.dravovel.mobileirdc.ui.adapter.item_binder.home

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.utils.CloudGameViewUtils
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData
import com.dravovel.mobileirdc.ui.view.exposure.ExposureHelper
import com.dravovel.mobileirdc.ui.view.exposure.ExposureTarget
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 *
 * Describe :  云游戏模块 子项游戏适配器
 */
class CloudGameMultiple2ChildAdapter(spareadModuleGame: MutableList<SpareadRecordListData.SpareadRecord>) :
    BaseQuickAdapter<SpareadRecordListData.SpareadRecord, BaseViewHolder>(
        R.layout.item_cloud_game_1_child_game,
        spareadModuleGame
    ) {

    /**
     * Registering cd_start_game routes taps on that card to the child click listener with the row
     * position, separate from whole-row item clicks.
     */
    init {

        //按钮
        addChildClickViewIds(R.id.cd_start_game)

    }


    override fun convert(helper: BaseViewHolder, item: SpareadRecordListData.SpareadRecord) {

        val textConfigArea = helper.getView<TextView>(R.id.text_high_config_tag)

        helper.setText(R.id.tv_game_name, item.game.name)
            .setText(R.id.tv_game_description, item.gameInfo)


        val gameStatus = item.game.status

        // For status 4, CloudGameViewUtils sets the button from the game id and the booking label
        // is shown. Any other status hides the booking label and restores a clickable play button
        // in fixed colors, undoing what a status-4 row left on the holder.
        if (gameStatus == 4) {
            CloudGameViewUtils.changePlayGameView(
                item.game.id,
                helper.getView<TextView>(R.id.tv_start_game),
                helper.getView<CardView>(R.id.cd_start_game),
                helper.getView<TextView>(R.id.tv_game_new_booking),
                null,
                context
            )
            helper.getView<TextView>(R.id.tv_game_new_booking).visibility = View.VISIBLE
        } else {
            helper.getView<TextView>(R.id.tv_game_new_booking).visibility = View.GONE
            helper.getView<CardView>(R.id.cd_start_game).isClickable = true
            helper.getView<TextView>(R.id.tv_start_game).text = "秒玩"
            helper.getView<TextView>(R.id.tv_start_game)
                .setTextColor(ContextCompat.getColor(context, R.color.color_0d))
            helper.getView<CardView>(R.id.cd_start_game).setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_f9dd4a
                )
            )

        }

        // With an empty picture URL no load starts, so the icon is cleared instead and a recycled
        // row does not keep the previous game's icon.
        if (item.gamePic.isNotEmpty()) {
            // RoundedCorners takes its radius in pixels, not dp, so the corners look smaller on
            // denser screens.
            Glide.with(context)
                .load(item.gamePic)
                .apply(
                    RequestOptions
                        .bitmapTransform(
                            RoundedCorners(10)
                        )
                )
                .into(helper.getView<ImageView>(R.id.iv_game_icon))

        } else {
            val ivGameIcon = helper.getView<ImageView>(R.id.iv_game_icon)
            Glide.with(context).clear(ivGameIcon)
            ivGameIcon.setImageDrawable(null)
        }
        val tag = item.tag
        val groupTag = helper.getView<Group>(R.id.grop_tag)
        // An empty tag hides the whole group, both the badge background and its text.
        if (tag.isNotEmpty()) {

            groupTag.visibility = View.VISIBLE

            val tv_tag = helper.getView<TextView>(R.id.text_tag)

            tv_tag.text = tag

            tv_tag.typeface =
                Typeface.create("PingFangSC-Regular, sans-serif;", Typeface.NORMAL)

            val iv_tag_bg = helper.getView<ImageView>(R.id.image_tag_bg)
            // The view's existing layout params are changed and assigned back, which makes the
            // view lay out again at the new size.
            val layoutParams = iv_tag_bg.layoutParams
            val mContext = iv_tag_bg.context


            when {
                // The length counts UTF-16 chars, so a four-character tag gets the wide 66×19 dp
                // background. A tag of three characters or fewer gets the 38×19 dp one.
                tag.length > 3 -> {

                    iv_tag_bg.background = ContextCompat.getDrawable(
                        mContext,
                        R.mipmap.img_tag_2
                    )

                    layoutParams.width =
                        AutoSizeUtils.dp2px(mContext, 66F)
                    layoutParams.height =
                        AutoSizeUtils.dp2px(mContext, 19F)
                    iv_tag_bg.layoutParams = layoutParams
                }
                else -> {
                    iv_tag_bg.background = ContextCompat.getDrawable(
                        mContext,
                        R.mipmap.img_tag_1
                    )

                    layoutParams.width =
                        AutoSizeUtils.dp2px(mContext, 38F)
                    layoutParams.height =
                        AutoSizeUtils.dp2px(mContext, 19F)
                    iv_tag_bg.layoutParams = layoutParams
                }

            }
        } else {
            groupTag.visibility = View.GONE
        }

        // Flag 1 shows one label and 2 shows the other; 0, negatives and every other value hide
        // it.
        when (item.game.highConfigAreaFlag) {
            1 -> {
                textConfigArea.visibility = View.VISIBLE
                textConfigArea.text = "高配"
            }
            2 -> {
                textConfigArea.visibility = View.VISIBLE
                textConfigArea.text = "VIP"
            }
            else -> textConfigArea.visibility = View.GONE

        }
        // The exposure data is built from showKind, id and name. It is attached only when the
        // row's root view implements ExposureTarget; otherwise the safe cast yields null and
        // nothing is set.
        val exposureData = ExposureHelper.getInstance()
            .createExposureData(item.showKind, item.id, item.game.name)
        (helper.itemView as? ExposureTarget)?.setExposureData(exposureData)
    }

}
