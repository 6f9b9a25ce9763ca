/*
 * Binds standby-time choices and keeps one row selected by position. A click is checked against
 * the user's free and VIP time, read at bind time. It is then either reported as refused or
 * becomes the new selection.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.adapter

import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.databinding.ItemStandbyTimeListBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.ScreenSettingForVipBean

/**
 * 自动挂机的待机时长 (item_standby_time_list): a row of type 2 is for members and 3 for super
 * members, refused to others as in [ScreenSettingForVipAdapter].
 */
class StandbyTimeAdapter(
    context: Context,
    private val selectLimitListener: ScreenSettingForVipAdapter.SelectLimitListener,
    items: ObservableArrayList<ScreenSettingForVipBean>,
) : BaseBindAdapter<ScreenSettingForVipBean, ItemStandbyTimeListBinding>(context, items) {
    /**
     * Starts at 0, so the first row shows as selected before any click.
     */
    private var selPosition = 0

    override fun getLayoutItemId(viewType: Int): Int = R.layout.item_standby_time_list

    override fun onBindItem(holder: RecyclerView.ViewHolder, binding: ItemStandbyTimeListBinding, item: ScreenSettingForVipBean, position: Int) {
        super.onBindItem(holder, binding, item, position)
        binding.screenSettingForVipBean = item
        holder.itemView.isSelected = holder.layoutPosition == selPosition
        val userInfoData = AppDatabase.getInstance().userInfoDao().getUserInfo()
        holder.itemView.setOnClickListener {
            when {
                // Type 2 needs free time other than 0 or positive VIP time. freeTime 0 with
                // vipTime 0 is refused.
                item.type == 2 && userInfoData.freeTime == 0L && userInfoData.vipTime <= 0 ->
                    selectLimitListener.onSelectionFailedOfNoVip(item, position)
                // Type 3 checks only free time, so freeTime 0 is refused even when VIP time is
                // left.
                item.type == 3 && userInfoData.freeTime == 0L -> selectLimitListener.onSelectionFailedOfNoSVip(item, position)
                else -> {
                    // The old row is rebound to clear its selected state before the new row is
                    // marked.
                    notifyItemChanged(selPosition)
                    selPosition = holder.layoutPosition
                    holder.itemView.isSelected = true
                    selectLimitListener.onSelectionSuccessfully(item, position)
                }
            }
        }
    }
}
