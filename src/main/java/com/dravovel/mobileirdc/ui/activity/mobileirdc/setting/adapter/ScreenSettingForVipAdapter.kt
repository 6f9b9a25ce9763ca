/*
 * Shows ScreenSettingForVipBean items as a single-choice list in which some choices are gated by
 * the stored user's membership times. Each bind reads the user record from AppDatabase, and the
 * row's click handler checks the item type against that record. Type 2 needs a nonzero freeTime or
 * a positive vipTime, type 3 needs a nonzero freeTime, and every other type passes. Allowed clicks
 * go through select, which moves the highlight and reports success. Refused clicks leave the
 * selection unchanged and call the matching failure method of SelectLimitListener.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.adapter

import android.content.Context
import android.graphics.Color

import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView

import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.databinding.ItemScreenSettingForVipListBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.ScreenSettingForVipBean

/**
 * @Description: adapter 修改默认选择项
 */
class ScreenSettingForVipAdapter(
    context: Context,
    private val selectLimitListener: SelectLimitListener,
    items: ObservableArrayList<ScreenSettingForVipBean>,
) : BaseBindAdapter<ScreenSettingForVipBean, ItemScreenSettingForVipListBinding>(
    context,
    items) {

    /**
     * Highlighted row index, 0 by default; only select and setSelPosition change it.
     */
    private var selPosition = 0
    private var temp = -1

    fun setSelPosition(position: Int) {
        this.selPosition = position
    }

    override fun getLayoutItemId(viewType: Int): Int {
        return R.layout.item_screen_setting_for_vip_list
    }

    override fun onBindItem(
        holder: RecyclerView.ViewHolder,
        binding: ItemScreenSettingForVipListBinding,
        item: ScreenSettingForVipBean,
        position: Int,
    ) {
        super.onBindItem(holder, binding, item, position)
        binding.screenSettingForVipBean = item
        binding.settingTitle.setTextColor(Color.parseColor("#223146"))
        if (position == selPosition) binding.settingTitle.setTextColor(Color.parseColor("#FFFFFF"))
        holder.itemView.isSelected = holder.layoutPosition == selPosition

        // Read once per bind, so the click handler checks the record as it was when the row was
        // bound, not as it is at click time.
        val userInfoData =
            AppDatabase.getInstance().userInfoDao()
                .getUserInfo()

        holder.itemView.setOnClickListener {
            when (item.type) {
                2 //vip专享
                -> {
                    // Example: freeTime 0 with vipTime 0 is refused, while freeTime 0 with vipTime
                    // 5 selects the row.
                    if (userInfoData.freeTime == 0L &&
                        userInfoData.vipTime <= 0
                    ) {
                        selectLimitListener.onSelectionFailedOfNoVip(item, position)
                    } else {
                        select(holder, binding, item, position)
                    }
                }
                3 //超级vip专享
                -> {
                    // vipTime is not consulted here, so a positive vipTime alone does not unlock a
                    // type 3 item.
                    if (userInfoData.freeTime == 0L) {
                        selectLimitListener.onSelectionFailedOfNoSVip(item, position)
                    } else {
                        select(holder, binding, item, position)
                    }
                }
                else -> {
                    select(holder, binding, item, position)
                }
            }
        }
    }

    /**
     * Saves the old index in temp and points selPosition at the clicked row's layout position. It
     * rebinds the old row so that row loses its highlight, then highlights the clicked row
     * directly instead of waiting for a rebind.
     */
    private fun select(
        holder: RecyclerView.ViewHolder,
        binding: ItemScreenSettingForVipListBinding,
        item: ScreenSettingForVipBean,
        position: Int,
    ) {
        holder.itemView.isSelected = true
        temp = selPosition
        selPosition = holder.layoutPosition

        //刷新之前的选中,和当前选中的item
        notifyItemChanged(temp)
        binding.settingTitle.setTextColor(Color.parseColor("#FFFFFF"))
        selectLimitListener.onSelectionSuccessfully(item, position)
    }

    /**
     * Receives the outcome of each click; exactly one of these methods runs per click.
     */
    interface SelectLimitListener {
        fun onSelectionSuccessfully(item: ScreenSettingForVipBean, position: Int)
        fun onSelectionFailedOfNoVip(item: ScreenSettingForVipBean, position: Int)
        fun onSelectionFailedOfNoSVip(item: ScreenSettingForVipBean, position: Int)
    }
}
