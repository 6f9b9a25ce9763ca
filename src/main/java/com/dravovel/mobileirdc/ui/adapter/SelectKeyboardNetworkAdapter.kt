/*
 * Shows server keyboards in a single layout, each row with a name and a collection icon and colour
 * taken from isCollect. The highlighted row is marked by setting isSelected on its root view, so
 * its look comes from how that view renders the selected state. setSelectIndex and resetData drive
 * selectIndex, and the payload overload of convert redraws only the highlight or the collection
 * state for rows notified with ITEM_PAYLOAD_SELECT or ITEM_PAYLOAD_COLLECT.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.ServerCustomKeyboard

class SelectKeyboardNetworkAdapter :
    BaseQuickAdapter<ServerCustomKeyboard, BaseViewHolder>(R.layout.item_select_network_keyboard, arrayListOf()) {

    companion object {
        const val DEFAULT_SELECT = -1
        const val ITEM_PAYLOAD_SELECT = 900
        const val ITEM_PAYLOAD_COLLECT = 901
    }

    /**
     * Layout position of the highlighted row, or DEFAULT_SELECT (-1) when none.
     */
    private var selectIndex: Int = -1


    override fun convert(holder: BaseViewHolder, item: ServerCustomKeyboard) {
        holder.setText(R.id.tv_keyboard_name, item.hotkeyName)
        // Assigned on every bind, true or false, so a recycled view does not carry a stale
        // selected state.
        holder.getView<ViewGroup>(R.id.item_root_layout).isSelected = holder.layoutPosition == selectIndex
        // The collected styling is yellow text with the select icon, and the default styling is
        // translucent white with the default icon.
        if (item.isCollect) {
            holder.getView<ImageView>(R.id.iv_keyboard_collection_state)
                .setImageResource(R.mipmap.img_keyboard_collection_select)
            holder.getView<TextView>(R.id.tv_keyboard_collection_state)
                .setTextColor(ContextCompat.getColor(context, R.color.color_f9dd4a))
        } else {
            holder.getView<ImageView>(R.id.iv_keyboard_collection_state)
                .setImageResource(R.mipmap.img_keyboard_collection_default)
            holder.getView<TextView>(R.id.tv_keyboard_collection_state)
                .setTextColor(ContextCompat.getColor(context, R.color.color_60_white))
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: ServerCustomKeyboard,
        payloads: List<Any>
    ) {
        // Each Int token in the payload list is applied, so a single rebind can update both the
        // highlight and the collection state.
        super.convert(holder, item, payloads)
        payloads.forEach {
            if (it is Int) {
                if (it == ITEM_PAYLOAD_SELECT) {
                    holder.getView<ViewGroup>(R.id.item_root_layout).isSelected = holder.layoutPosition == selectIndex
                } else if (it == ITEM_PAYLOAD_COLLECT) {
                    // Reads the item's current isCollect, so a caller must update the flag before
                    // notifying with ITEM_PAYLOAD_COLLECT.
                    if (item.isCollect) {
                        holder.getView<ImageView>(R.id.iv_keyboard_collection_state)
                            .setImageResource(R.mipmap.img_keyboard_collection_select)
                        holder.getView<TextView>(R.id.tv_keyboard_collection_state)
                            .setTextColor(ContextCompat.getColor(context, R.color.color_f9dd4a))
                    } else {
                        holder.getView<ImageView>(R.id.iv_keyboard_collection_state)
                            .setImageResource(R.mipmap.img_keyboard_collection_default)
                        holder.getView<TextView>(R.id.tv_keyboard_collection_state)
                            .setTextColor(ContextCompat.getColor(context, R.color.color_60_white))
                    }
                }
            }
        }
    }

    fun getSelectPosition(): Int {
        return selectIndex
    }

    /**
     * The selection is cleared before the list is replaced, so no row in the new data starts
     * highlighted. A null list is handed to setList as null.
     */
    fun resetData(list: List<ServerCustomKeyboard>?) {
        this.selectIndex = DEFAULT_SELECT
        setList(list as MutableList<ServerCustomKeyboard>?)
    }

    /**
     * Repaints only the previous and new rows through the select payload. Passing the current
     * position does nothing.
     */
    fun setSelectIndex(position: Int) {
        if (position != selectIndex) {
            val oldPosition = selectIndex
            selectIndex = position
            notifyItemChanged(oldPosition, ITEM_PAYLOAD_SELECT)
            notifyItemChanged(selectIndex, ITEM_PAYLOAD_SELECT)
        }
    }
}
