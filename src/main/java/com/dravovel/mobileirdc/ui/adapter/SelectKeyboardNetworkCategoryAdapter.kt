/*
 * Lists keyboard categories, each with a name and a count label, and highlights one by setting
 * isSelected on the row's root view and each of its direct children. The selection starts at 0, so
 * the first category shows as selected before any tap. No method resets the selection, so it stays
 * put when the data changes. setSelectIndex and the payload overload work together to repaint only
 * the rows that change.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.view.ViewGroup

import androidx.core.view.children

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.KeyboardCategoryBean

class SelectKeyboardNetworkCategoryAdapter :
    BaseQuickAdapter<KeyboardCategoryBean, BaseViewHolder>(R.layout.item_select_keyboard_network_category, arrayListOf()) {

    companion object {
        /**
         * Unlike the keyboard adapters, the default here is the first row rather than none.
         */
        const val DEFAULT_SELECT = 0
        const val ITEM_PAYLOAD_SELECT = 900
    }

    private var selectIndex: Int = DEFAULT_SELECT

    override fun convert(holder: BaseViewHolder, item: KeyboardCategoryBean) {
        holder.setText(R.id.tv_category_name, item.name)
            .setText(R.id.tv_category_count, "${item.detailCount}款")
        val viewGroup = holder.getView<ViewGroup>(R.id.item_root_layout)
        // The root and every direct child get the same flag, so child views that use
        // selected-state resources switch together with the row.
        viewGroup.isSelected = holder.layoutPosition == selectIndex
        viewGroup.children.forEach {
            it.isSelected = holder.layoutPosition == selectIndex
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: KeyboardCategoryBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        payloads.forEach {
            if (it is Int) {
                // Repeats the full bind's selection logic without touching the text.
                if (it == ITEM_PAYLOAD_SELECT) {
                    val viewGroup = holder.getView<ViewGroup>(R.id.item_root_layout)
                    viewGroup.isSelected = holder.layoutPosition == selectIndex
                    viewGroup.children.forEach {
                        it.isSelected = holder.layoutPosition == selectIndex
                    }
                }
            }
        }
    }

    fun getSelectPosition(): Int {
        return selectIndex
    }

    /**
     * Starting from the default, picking 2 notifies rows 0 and 2. Row 0 loses its highlight and
     * row 2 gains it.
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
