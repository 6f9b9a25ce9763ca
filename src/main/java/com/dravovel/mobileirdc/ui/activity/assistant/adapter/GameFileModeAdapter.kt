/*
 * Binds each GameFileModeBean into an item_select_file_list row and tracks one selected row
 * through selPosition. Clicking any row except the last marks it selected, rebinds the previously
 * selected row so bindItem clears its highlight, and then passes the item to itemClickListener.
 */
package com.dravovel.mobileirdc.ui.activity.assistant.adapter

import android.content.Context

import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView

import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.ItemSelectFileListBinding
import com.dravovel.mobileirdc.ui.activity.assistant.bean.GameFileModeBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter

class GameFileModeAdapter(
    context: Context,
    items: ObservableArrayList<GameFileModeBean>
) : BaseBindAdapter<GameFileModeBean, ItemSelectFileListBinding>(context, items) {
    /**
     * Position of the selected row. The default of -1 matches no row, so nothing starts
     * highlighted.
     */
    private var selPosition = -1
    private var temp = -1
    override fun getLayoutId(viewType: Int) = R.layout.item_select_file_list

    override fun bindItem(
        holder: RecyclerView.ViewHolder,
        binding: ItemSelectFileListBinding,
        item: GameFileModeBean,
        position: Int
    ) {
        super.bindItem(holder, binding, item, position)
        binding.gameFileMode = item
        holder.itemView.isSelected = holder.layoutPosition == selPosition //设置选中效果
        holder.itemView.setOnClickListener {
            //最后一个条目不用点相关
            if (position != items.size - 1) {
                holder.itemView.isSelected = true
                // The old selection is saved so only that row is rebound. On rebind, its position
                // no longer equals selPosition, so its highlight turns off.
                temp = selPosition
                selPosition = holder.layoutPosition
                notifyItemChanged(temp)
                itemClickListener?.onItemClick(item, position)
            }
        }
    }

    /**
     * This only stores the position. Rows show the change the next time they are bound.
     */
    fun setSelPosition(position:Int) {
        selPosition = position
    }
}
