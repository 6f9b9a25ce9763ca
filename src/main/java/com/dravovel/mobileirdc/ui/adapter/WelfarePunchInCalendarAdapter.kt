/*
 * Binds punch-in calendar days and reports clicks only for claimable days up to the current one.
 * Status drives the look: 1 animates the reward image, 2 shows the received marker, and any other
 * value shows neither. A row click compares the item's day with the day of month of the app's
 * current date before calling the item click listener.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.data.model.bean.PunchInCalendarConfig
import com.dravovel.mobileirdc.databinding.ItemPunchInCalendarListBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.util.Calendar

class WelfarePunchInCalendarAdapter(context: Context,
                                    items: ObservableArrayList<PunchInCalendarConfig>) : BaseBindAdapter<PunchInCalendarConfig, ItemPunchInCalendarListBinding>(context, items) {

    override fun getLayoutId(i: Int): Int {
        return R.layout.item_punch_in_calendar_list
    }

    override fun bindItem(viewHolder: RecyclerView.ViewHolder, binding: ItemPunchInCalendarListBinding, mData: PunchInCalendarConfig, position: Int) {
        super.bindItem(viewHolder, binding, mData, position)
        binding.punchInConfig = mData
        when (mData.status) {
            1 -> {
                binding.receivedArea.visibility = View.GONE
                val anim = AnimationUtils.loadAnimation(context, R.anim.anim_small)
                binding.rewardImage.startAnimation(anim)
            }

            2 -> {
                binding.receivedArea.visibility = View.VISIBLE
                // Clearing is needed because a recycled row may still run the animation started
                // for a status-1 item.
                binding.rewardImage.clearAnimation()
            }

            else -> {
                binding.receivedArea.visibility = View.GONE
                binding.rewardImage.clearAnimation()
            }
        }

        viewHolder.itemView.setOnClickListener {
            // The current date comes from the app view model (the device clock while it is unset),
            // so the "day has come" check follows that date.
            val currentDay = App.instance.appViewModel.currentDate.value
            val instance = Calendar.getInstance()
            instance.time = currentDay ?: java.util.Date()
            val day = instance[Calendar.DAY_OF_MONTH]
            // Example: with current day 15, day 12 with status 1 is reported, while day 16, day 12
            // with status 2, and day 0 are all ignored.
            if (null != itemClickListener && mData.day != 0 && mData.day!! <= day) {
                if (mData.status == 1) {
                    itemClickListener?.onItemClick(mData, position)
                }
            }
            // The analytics click is recorded on every tap, including ignored ones.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

}
