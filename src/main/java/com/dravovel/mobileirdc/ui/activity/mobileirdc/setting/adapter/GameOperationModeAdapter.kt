/*
 * Shows game operation modes as a single-choice list in which only the selected row shows its
 * keyboardCustom button. selPosition controls both the row's selected state and that button's
 * visibility. A tap sets it, rebinds the old row so its button hides, and shows the button on the
 * tapped row at once. Pressing the button passes the row index to the listener given to
 * setOnIndexCustomClickListener. That listener must be set first, because the field is lateinit.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.adapter

import android.content.Context
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.ItemGameOperationModeListBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.GameOperationModeBean

class GameOperationModeAdapter(context: Context, items: ObservableArrayList<GameOperationModeBean>)
    : BaseBindAdapter<GameOperationModeBean, ItemGameOperationModeListBinding>(context, items) {
    private var selPosition = -1
    private var temp = -1
    private lateinit var onIndexCustomClickListener: OnIndexCustomClickListener

    override fun onBindItem(
        holder: RecyclerView.ViewHolder,
        binding: ItemGameOperationModeListBinding,
        item: GameOperationModeBean,
        i: Int
    ) {
        super.onBindItem(holder, binding, item, i)
        binding.gameOperationMode = item
        // Sets the mode_name text directly from item.name, in addition to the data-binding
        // variable assigned above.
        binding.root.findViewById<android.widget.TextView>(R.id.mode_name).text = item.name
        // Hidden by default, so that a recycled view from a previously selected row does not keep
        // showing the button.
        binding.keyboardCustom.visibility = View.GONE
        if (i == selPosition){
            binding.keyboardCustom.visibility = View.VISIBLE
        }

        // 保持选中状态
        holder.itemView.isSelected = holder.layoutPosition == selPosition
        // Example: with row 1 selected and row 3 tapped, temp is 1 and selPosition becomes 3. Row
        // 1 is rebound with its button hidden, and row 3 shows its button without waiting for a
        // rebind.
        holder.itemView.setOnClickListener {
            holder.itemView.isSelected = true
            temp = selPosition
            selPosition = holder.layoutPosition
            notifyItemChanged(temp)
            binding.keyboardCustom.visibility = View.VISIBLE
            itemClickListener?.run {
                this.onItemClick(item, i)
            }
        }

        binding.keyboardCustom.setOnClickListener {
            // Passes the index i that was captured when this row was last bound.
            onIndexCustomClickListener.onIndexCustomClick(i)
        }
    }

    fun setOnIndexCustomClickListener(onIndexCustomClickListener: OnIndexCustomClickListener) {
        this.onIndexCustomClickListener = onIndexCustomClickListener
    }

    override fun getLayoutItemId(viewType: Int): Int {
        return R.layout.item_game_operation_mode_list
    }

    /**
     * Only stores the index; rows need to be rebound before the change shows.
     */
    fun setSelPosition(selPosition: Int) {
        this.selPosition = selPosition
    }

    interface OnIndexCustomClickListener {
        fun onIndexCustomClick(position: Int)
    }
}
