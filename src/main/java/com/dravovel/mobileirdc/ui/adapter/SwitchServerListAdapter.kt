/*
 * Binds ServerListBean rows into a RecyclerView list for choosing a server. Each row shows its
 * name and a speed-test state worked out from pingValue and busy, and at most one row is marked
 * selected. onBindItem draws the row and wires its click: taps on rows with a negative ping go to
 * SelectLimitListener.onSelectionFailed, and all other taps go through selectItem, which moves the
 * selection and reports it. The selected index is kept in selPosition and compared on every bind
 * to set itemView.isSelected.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.utils.AnimationUtils2
import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.databinding.ItemSwitchServerListBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter

/**
 * @describe 切换服务器列表适配器
 */
class SwitchServerListAdapter(
    context: Context,
    items: ObservableArrayList<ServerListBean>,
    var selectLimitListener: SelectLimitListener
) : BaseBindAdapter<ServerListBean, ItemSwitchServerListBinding>(context, items) {

    /**
     * 设置默认位置
     * */
    private var selPosition = -1
    /**
     * Holds the index that selPosition held before the latest tap, so selectItem can rebind that
     * row and skip the callback when the same row is tapped again.
     */
    private var previousPosition = -1

    override fun getLayoutItemId(viewType: Int): Int {
        return R.layout.item_switch_server_list
    }

    override fun onBindItem(
        holder: RecyclerView.ViewHolder,
        binding: ItemSwitchServerListBinding,
        item: ServerListBean, position: Int
    ) {
        super.onBindItem(holder, binding, item, position)

        binding.apply {
            // 服务器名称
            this.serverName.text = item.name
            // 目前在测速中状态
            if (item.pingValue == 0f) {
                AnimationUtils2.startRotating(cloudComputerSpeeding)
                cloudComputerSpeeding.visibility = View.VISIBLE
                this.cloudComputerSpeedStatusTag.setCardBackgroundColor(Color.parseColor("#878787"))
                cloudComputerSpeedDelayValue.text = "延迟"
                this.cloudComputerSpeedStatus.text = "测速中"
                cloudComputerSpeedStatus.setTextColor(Color.parseColor("#878787"))
            } else {
                // Recycled holders may still carry the rotation from an earlier measuring row, so
                // it is stopped and hidden here.
                cloudComputerSpeeding.clearAnimation()
                cloudComputerSpeeding.visibility = View.GONE
                updateStatusText(this.cloudComputerSpeedStatus, item.busy, item.pingValue)
                updateStatusTagColor(this.cloudComputerSpeedStatusTag, item.busy, item.pingValue)
                CloudComputerViewAdapter.run { cloudComputerSpeedDelayValue.setPingValue(item.pingValue) }
            }

        }

        // 根据选择状态设置布局状态
        holder.itemView.isSelected =
            holder.layoutPosition == selPosition

        // 条目点击事件
        holder.itemView.setOnClickListener {
            // Rows with a negative ping, shown as timed out, cannot be selected.
            if (item.pingValue < 0f) {
                selectLimitListener.onSelectionFailed()
            } else {
                selectItem(holder, item, position)
            }

        }
    }


    /**
     * 根据测试结果更新状态文本
     * @param busy 是否繁忙
     * @param pingValue ping值
     */
    private fun updateStatusText(statusText: TextView, busy: Int, pingValue: Float) {
        // busy is checked first, so a busy server with a negative ping shows "爆满" rather than the
        // timeout text.
        when {
            busy == 1 -> {
                statusText.text = "爆满"
                statusText.setTextColor(Color.parseColor("#FA6400"))
            }

            pingValue < 0f -> {
                statusText.text = "超时"
                statusText.setTextColor(Color.parseColor("#F01C1C"))
            }

            else -> {
                statusText.text = "流畅"
                statusText.setTextColor(Color.parseColor("#44D7B6"))
            }
        }
    }

    private fun updateStatusTagColor(tagLayout: CardView, busy: Int, pingValue: Float) {
        // Uses the same priority order as updateStatusText, so the tag colour always matches the
        // status text.
        when {
            busy == 1 -> tagLayout.setCardBackgroundColor(
                Color.parseColor("#FA6400")
            )

            pingValue < 0f -> tagLayout.setCardBackgroundColor(
                Color.parseColor("#F01C1C")
            )

            else -> tagLayout.setCardBackgroundColor(
                Color.parseColor("#44D7B6")
            )
        }

    }


    /**
     * 设置布局选择状态
     * */
    private fun selectItem(holder: RecyclerView.ViewHolder, bean: ServerListBean, position: Int) {
        // The tapped row is highlighted directly, because notifyItemChanged below only rebinds the
        // old row.
        holder.itemView.isSelected = true
        previousPosition = selPosition
        selPosition = holder.layoutPosition
        // Example: row 2 selected, tap row 5, previousPosition becomes 2 and selPosition 5, row 2
        // rebinds unselected, and the listener gets 5. Tapping row 5 again sends no callback.
        notifyItemChanged(previousPosition)
        if (previousPosition != position) {
            selectLimitListener.onSelectionSuccessfully(bean, position)
        }


    }


    interface SelectLimitListener {
        fun onSelectionSuccessfully(item: ServerListBean, position: Int)
        fun onSelectionFailed()
    }

    /**
     * Only changes the stored index; rows reflect it the next time they are bound.
     */
    fun setSelPosition(position: Int) {
        this.selPosition = position
    }
}
