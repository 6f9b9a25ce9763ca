/*
 * Binds a mixed list of keyboard entries into rows, picking the layout from the item type. Types 4
 * and 3 share one layout and show a name plus a collection icon and text colour, while type 5
 * shows only a name. One highlighted row is tracked in selectIndex. setSelectIndex moves the
 * highlight and sends ITEM_PAYLOAD_SELECT to the old and new rows, so only their backgrounds are
 * redrawn through the payload overload. A full bind repaints everything, background included.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.entity.CustomKeyboardMultipleEntity

class SelectKeyboardCollectAndLocalAdapter :
    BaseMultiItemQuickAdapter<CustomKeyboardMultipleEntity, BaseViewHolder>(arrayListOf()) {

    /**
     * DEFAULT_SELECT means no row is highlighted. The two payload values are Int tokens that the
     * payload overload of convert compares against.
     */
    companion object {
        const val DEFAULT_SELECT = -1
        const val ITEM_PAYLOAD_SELECT = 900
        const val ITEM_PAYLOAD_COLLECT = 901
    }

    /**
     * Adapter layout position of the highlighted row, or -1 for none. It is compared directly with
     * holder.layoutPosition.
     */
    private var selectIndex: Int = -1

    init {
        // 4: collected keyboard, 5: local keyboard file, 3: server keyboard
        addItemType(4, R.layout.item_collect_keyboard)
        addItemType(5, R.layout.item_local_keyboard)
        addItemType(3, R.layout.item_collect_keyboard)
    }

    /**
     * Full bind. Type 4 rows get the collected icon and yellow text with no flag check at all.
     * Type 3 rows choose between collected and default styling from the server entity's isCollect.
     */
    override fun convert(holder: BaseViewHolder, item: CustomKeyboardMultipleEntity) {
        if (item.itemType == 4) {
            item.getCollectCustomKeyboardData()?.apply {
                holder.setText(R.id.tv_keyboard_name, hotkeyName)
            }
            holder.getView<ImageView>(R.id.iv_keyboard_collection_state)
                .setImageResource(R.mipmap.img_keyboard_collection_select)
            holder.getView<TextView>(R.id.tv_keyboard_collection_state)
                .setTextColor(ContextCompat.getColor(context, R.color.color_f9dd4a))
        } else if (item.itemType == 5) {
            item.getLocalCustomKeyboardFile()?.apply {
                holder.setText(R.id.tv_keyboard_name, name)
            }
        } else if (item.itemType == 3) {
            val serverCustomKeyboard = item.getServerCustomKeyboardData()
            // The name is set even when the server entity is null. A null entity then falls
            // through to the default, uncollected styling below.
            holder.setText(R.id.tv_keyboard_name, serverCustomKeyboard?.hotkeyName)
            if (serverCustomKeyboard != null && serverCustomKeyboard.isCollect) {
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
        // The background is set in both branches on every bind, because a recycled row view would
        // otherwise keep the previous row's background. Example: with selectIndex 2, only the row
        // at layout position 2 gets the select shape.
        if (holder.layoutPosition == selectIndex) {
            holder.getView<ViewGroup>(R.id.item_root_layout)
                .setBackgroundResource(R.drawable.shape_item_select_keyboard_collect_and_local_select)
        } else {
            holder.getView<ViewGroup>(R.id.item_root_layout)
                .setBackgroundResource(R.drawable.shape_item_select_keyboard_collect_and_local_default)
        }
    }

    /**
     * Partial bind. Only Int payloads are acted on, and every token in the list is applied in
     * turn, so one call can refresh both the highlight and the collection state.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: CustomKeyboardMultipleEntity,
        payloads: List<Any>
    ) {
        payloads.forEach {
            if (it is Int) {
                // Uses the same rule as the full bind, so the row that lost the selection goes
                // back to the default shape.
                if (it == ITEM_PAYLOAD_SELECT) {
                    if (holder.layoutPosition == selectIndex) {
                        holder.getView<ViewGroup>(R.id.item_root_layout)
                            .setBackgroundResource(R.drawable.shape_item_select_keyboard_collect_and_local_select)
                    } else {
                        holder.getView<ViewGroup>(R.id.item_root_layout)
                            .setBackgroundResource(R.drawable.shape_item_select_keyboard_collect_and_local_default)
                    }
                } else if (it == ITEM_PAYLOAD_COLLECT) {
                    // Only entries whose server accessor returns an entity react to the collect
                    // token. For the rest, the token changes nothing.
                    item.getServerCustomKeyboardData()?.apply {
                        if (isCollect) {
                            holder.getView<ImageView>(R.id.iv_keyboard_collection_state)
                                .setImageResource(R.mipmap.img_keyboard_collection_select)
                            holder.getView<TextView>(R.id.tv_keyboard_collection_state)
                                .setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.color_f9dd4a
                                    )
                                )
                        } else {
                            holder.getView<ImageView>(R.id.iv_keyboard_collection_state)
                                .setImageResource(R.mipmap.img_keyboard_collection_default)
                            holder.getView<TextView>(R.id.tv_keyboard_collection_state)
                                .setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.color_60_white
                                    )
                                )
                        }
                    }

                }
            }
        }
    }

    /**
     * Returns -1 after resetNewData until a row is picked.
     */
    fun getSelectPosition(): Int {
        return selectIndex
    }

    /**
     * The selection is cleared before setList, so the rebind that follows compares against -1 and
     * no row in the new data is highlighted.
     */
    fun resetNewData(list: MutableList<CustomKeyboardMultipleEntity>) {
        this.selectIndex = DEFAULT_SELECT
        setList(list)
    }

    /**
     * Example moving from 1 to 3: oldPosition is 1, selectIndex becomes 3, and rows 1 and 3 are
     * rebound with the select token. Row 1 turns default and row 3 turns selected. Passing the
     * current position does nothing, so the highlight cannot be toggled off this way.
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
