/*
 * Renders one tab title per MachineDataBean. Each tab's width is set so that up to SCREEN_MAX_SIZE
 * tabs fill the screen width, less 19dp on each side. The selected tab's title gets a highlight
 * color. The selection lives in selectIndex, and setSelectIndex triggers payload rebinds of the
 * old and new positions so that only their title colors are refreshed. setNewInstanceData moves
 * the highlight back to the first tab before it swaps the list.
 */
package com.dravovel.mobileirdc.ui.adapter

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.MachineDataBean

class HomeTabLayoutAdapter : BaseQuickAdapter<MachineDataBean, BaseViewHolder>(R.layout.item_home_tab_bar, mutableListOf()) {
    companion object {
        const val DEFAULT_SELECT = 0
        const val SCREEN_MAX_SIZE = 4
    }

    private var selectIndex = DEFAULT_SELECT
    fun getSelectIndex(): Int {
        return selectIndex
    }

    fun setNewInstanceData(data: List<MachineDataBean>?) {
        // The reset comes before setNewInstance so the new list binds with the first tab
        // highlighted, not a stale index that may be out of range for it.
        selectIndex = DEFAULT_SELECT
        setNewInstance(data as MutableList<MachineDataBean>?)
    }

    fun setSelectIndex(index: Int) {
        if (index != selectIndex) {
            val old = selectIndex
            selectIndex = index
            // The payload only makes this a partial rebind. The override below never reads its
            // value and recolors from selectIndex.
            notifyItemChanged(old, old)
            notifyItemChanged(index, index)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        // Runs after the base binding on every bind, full or partial. This is what lets a
        // payload-only rebind update the title color.
        if (holder.layoutPosition == selectIndex) {
            holder.setTextColor(R.id.title, ContextCompat.getColor(context, R.color.color_f5ac16))
        } else {
            holder.setTextColor(R.id.title, ContextCompat.getColor(context, R.color.color_3c))
        }
    }

    override fun convert(holder: BaseViewHolder, item: MachineDataBean) {
        val layoutParams = holder.getView<ViewGroup>(R.id.layout).layoutParams
        val size = data.size
        // Tabs share the screen width minus side margins; at most SCREEN_MAX_SIZE fit at once
        if (size > SCREEN_MAX_SIZE) {
            // Example: on a 1080px screen where dp2px(19) is 57, (1080 − 114) / 4 = 241px, so
            // later tabs overflow past the screen edge.
            layoutParams.width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(19f) * 2) / SCREEN_MAX_SIZE
        } else {
            // With 3 tabs on the same screen each gets 966 / 3 = 322px. size is at least 1 here,
            // because convert only runs for an existing item.
            layoutParams.width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(19f) * 2) / size
        }
        holder.getView<ViewGroup>(R.id.layout).layoutParams = layoutParams
        holder.setText(R.id.title, item.name)
        if (holder.layoutPosition == selectIndex) {
            holder.setTextColor(R.id.title, ContextCompat.getColor(context, R.color.color_f5ac16))
        } else {
            holder.setTextColor(R.id.title, ContextCompat.getColor(context, R.color.color_3c))
        }
    }
}
