/*
 * Shows a horizontal list of upcoming games that can be booked, with one game marked as selected
 * by a yellow border on its icon. Each row is a CloudGameNewGameBookingChildLayout built in code,
 * not inflated from a layout resource. The full convert fills the name, booking count, release
 * label, icon and booking state. When the selection moves, changeSelectPosition sends payloads 1
 * and 2, so the payload convert redraws only the icon borders of the two affected rows.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.graphics.Color
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.data.model.bean.NewGameBooking
import com.dravovel.mobileirdc.ui.view.CloudGameNewGameBookingChildLayout
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * The layout id passed here is 0 because createBaseViewHolder builds the row view itself.
 */
class CloudGameNewGameBookingChildRecyclerViewAdapter(
    spareadModuleGame: List<NewGameBooking>,
) :
    BaseQuickAdapter<NewGameBooking, BaseViewHolder>(0, spareadModuleGame.toMutableList()) {

    private var selectPosition: Int = 0

    /**
     * Picking the position that is already selected does nothing; otherwise payload 1 gives the
     * new row its border and payload 2 removes the border from the old row, which is why
     * selectPosition is only updated after both notifications.
     */
    fun changeSelectPosition(position: Int) {
        if (selectPosition == position) return
        notifyItemChanged(position, 1)
        notifyItemChanged(selectPosition, 2)
        selectPosition = position
    }

    override fun convert(holder: BaseViewHolder, item: NewGameBooking) {
        val layout = holder.itemView as CloudGameNewGameBookingChildLayout
        layout.gameNameTextView.text = item.name

        layout.gameBookingNumberTextView.text = item.virtualNum.toString() + "人已预约"

        val time = item.onLineTime
        // onLineTime is split on "-" and its second and third parts are joined with a dot, so a
        // year-month-day value shows as month.day followed by 上线; a non-empty value needs at least
        // three parts.
        if (time.isNotEmpty()) {
            val split = time.split("-")
            layout.gameBookingLabelTextView.text = split[1] + "." + split[2] + "上线"
        } else {
            layout.gameBookingLabelTextView.text = "敬请期待"
        }
        val gameIconImageView = layout.gameImageView
        Glide.with(gameIconImageView).load(item.logo)
            .into(gameIconImageView)

        layout.setNewGameBookingStatus(item.orderStatus == 1)

        // A full rebind compares against the stored selection, so a recycled holder gets the
        // correct border either way.
        if (selectPosition == holder.adapterPosition) {
            gameIconImageView.borderWidth =
                AutoSizeUtils.dp2px(context, 2f).toFloat()
            gameIconImageView.borderColor = Color.parseColor("#FFF9D64A")
        } else {
            gameIconImageView.borderWidth = 0F
            gameIconImageView.borderColor = Color.TRANSPARENT
        }
    }

    /**
     * Only Int payloads are acted on: 1 draws the 2dp yellow border and 2 clears it; any other
     * payload changes nothing.
     */
    override fun convert(holder: BaseViewHolder, item: NewGameBooking, payloads: List<Any>) {
        val gameIconImageView = (holder.itemView as CloudGameNewGameBookingChildLayout).gameImageView
        payloads.forEach {
            if (it is Int) {
                if (it == 1) {
                    gameIconImageView.borderWidth =
                        AutoSizeUtils.dp2px(context, 2f).toFloat()
                    gameIconImageView.borderColor = Color.parseColor("#FFF9D64A")
                }else if (it == 2) {
                    gameIconImageView.borderWidth = 0F
                    gameIconImageView.borderColor = Color.TRANSPARENT
                }
            }
        }
    }

    fun getCurrentSelectPosition(): Int {
        return selectPosition
    }

    override fun createBaseViewHolder(parent: ViewGroup, layoutResId: Int): BaseViewHolder {
        val layout = CloudGameNewGameBookingChildLayout(context)
        // Each created holder registers its booking status view's id, so taps on that view reach
        // the adapter's child click listener.
        addChildClickViewIds(layout.gameBookingStatusView.id)
        return createBaseViewHolder(layout)
    }
}
