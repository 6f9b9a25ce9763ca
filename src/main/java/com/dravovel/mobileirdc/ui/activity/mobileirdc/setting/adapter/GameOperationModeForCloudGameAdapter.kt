/*
 * Lists the operation modes a cloud game can be played with and keeps one selected row. Binding
 * gives the row at selPosition the selected title colour. It enables the keyboard row (0) or
 * gamepad row (1) only when the cached selected cloud game has a nonzero id for that scheme. A row
 * click runs select, which moves selPosition, rebinds the old row and reports the choice to the
 * SelectLimitListener. The settings button in each row calls onEquipmentOperationModeSetting
 * instead.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.adapter

import android.content.Context
import android.graphics.Color
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.common.CacheKeys
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.databinding.ItemGameOperationModeForCloudGameListBinding
import com.dravovel.mobileirdc.ext.setClickEnabled
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.GameOperationModeBean
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 *  云游戏操作模式 adapter
 */
class GameOperationModeForCloudGameAdapter(context: Context, items: ObservableArrayList<GameOperationModeBean>) :
    BaseBindAdapter<GameOperationModeBean, ItemGameOperationModeForCloudGameListBinding>(context, items) {

    /**
     * Must be assigned through setSelectLimitListener before a row or its settings button is
     * clicked; otherwise reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var selectLimitListener: SelectLimitListener
    /**
     * -1 means no row is selected, so every title gets the default colour.
     */
    private var selPosition = -1 //选中的position
    private var temp = -1

    interface SelectLimitListener {
        fun onEquipmentOperationModeSetting()
        fun onSelect(item: GameOperationModeBean, position: Int)
    }

    override fun onBindItem(
        holder: RecyclerView.ViewHolder,
        binding: ItemGameOperationModeForCloudGameListBinding,
        item: GameOperationModeBean,
        position: Int
    ) {
        super.onBindItem(holder, binding, item, position)
        binding.gameOperationModeBean = item
        // Resetting to the default colour first matters because views are recycled; a holder last
        // bound as the selected row would otherwise keep the selected colour.
        binding.title.setTextColor(Color.parseColor("#223146"))
        if (position == selPosition) {
            binding.title.setTextColor(Color.parseColor("#FFFFFF"))
        }
        // 未配置键盘/手柄方案的云游戏，对应的模式不可点击
        when (position) {
            0 -> {
                val spareadGame: SpareadGame? = CacheDoubleStaticUtils.getParcelable(
                    "SELECT_CLOUD_GAME",
                    CacheKeys.getCurrentCloudGameCreator(),
                    null
                )
                // A missing cached game or a keyBoardId of 0 both give 0, so the keyboard row is
                // disabled; an id of 5, say, enables it.
                if ((spareadGame?.keyBoardId ?: 0) == 0) {
                    holder.itemView.setClickEnabled(false)
                } else {
                    holder.itemView.setClickEnabled(true)
                }
            }
            1 ->{
                val spareadGame: SpareadGame? = CacheDoubleStaticUtils.getParcelable(
                    "SELECT_CLOUD_GAME",
                    CacheKeys.getCurrentCloudGameCreator(),
                    null
                )
                // Same rule for the gamepad row, based on handle_id.
                if ((spareadGame?.handle_id ?: 0) == 0) {
                    holder.itemView.setClickEnabled(false)
                } else {
                    holder.itemView.setClickEnabled(true)
                }
            }
            else -> holder.itemView.setClickEnabled(true)
        }

        // Rows other than 0 and 1 are always clickable.
        holder.itemView.isSelected = holder.layoutPosition == selPosition
        holder.itemView.setOnClickListener {v->
            select(binding, holder, item, position)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        binding.equipmentOperationModeSetting.setOnClickListener { v->
            selectLimitListener.onEquipmentOperationModeSetting()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * Updates the selection in place: the clicked view is marked selected and its title recoloured
     * directly, and only the old row is rebound. For example, moving from row 0 to row 2 sets temp
     * to 0 and selPosition to 2, then rebinds row 0 so it drops its highlight.
     */
    private fun select(
        binding: ItemGameOperationModeForCloudGameListBinding,
        holder: RecyclerView.ViewHolder,
        item: GameOperationModeBean,
        position: Int
    ) {

        holder.itemView.isSelected = true
        temp = selPosition
        selPosition = holder.layoutPosition
        notifyItemChanged(temp)
        binding.title.setTextColor(Color.parseColor("#FFFFFF"))
        selectLimitListener.onSelect(item, position)
    }

    override fun getLayoutItemId(viewType: Int): Int {
        return R.layout.item_game_operation_mode_for_cloud_game_list
    }

    /**
     * Sets the selection without notifying the adapter, so the highlight shows only after the rows
     * are next bound.
     */
    fun setSelPosition(selPosition: Int) {
        this.selPosition = selPosition
    }

    fun getSelPosition(): Int {
        return selPosition
    }

    fun setSelectLimitListener(selectLimitListener: SelectLimitListener) {
        this.selectLimitListener = selectLimitListener
    }

}
