package com.dravovel.mobileirdc.ui.adapter

import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.ItemWheelItemListBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter
import com.dravovel.mobileirdc.ui.view.jview.CustomRoundView

/**
 * The keys picked for a wheel key or a combination key in the key editor, in the order picked;
 * tapping a row asks the listener to remove it.
 */
class WheelOrCombinationKeyAdapter(
    context: Context,
    items: ObservableArrayList<CustomRoundView>,
    private val onItemRemoveListener: OnItemRemoveListener,
) : BaseBindAdapter<CustomRoundView, ItemWheelItemListBinding>(context, items) {

    fun interface OnItemRemoveListener {
        fun onItemRemove(position: Int)
    }

    override fun getLayoutItemId(viewType: Int): Int = R.layout.item_wheel_item_list

    override fun onBindItem(holder: RecyclerView.ViewHolder, binding: ItemWheelItemListBinding, item: CustomRoundView, position: Int) {
        binding.customRoundView = item
        binding.executePendingBindings()
        binding.wheelDelete.setOnClickListener { onItemRemoveListener.onItemRemove(holder.bindingAdapterPosition) }
    }
}
