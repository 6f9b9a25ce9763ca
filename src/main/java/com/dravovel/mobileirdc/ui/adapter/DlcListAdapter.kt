/*
 * Lists DlcBean items through data binding and keeps one row marked selected via the item view's
 * selected state. A tap on a row's main area moves the selection and reports the item to
 * itemClickListener. The more button asks OnDlcShowListener to show details.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.content.Context
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.DlcBean
import com.dravovel.mobileirdc.databinding.ItemDlcListBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter

class DlcListAdapter(context: Context, items: ObservableArrayList<DlcBean>) :
    BaseBindAdapter<DlcBean, ItemDlcListBinding>(context, items) {

    interface OnDlcShowListener {
        fun onDlcShow(view: View, item: DlcBean)
    }

    private var onDlcShowListener: OnDlcShowListener? = null

    /**
     * Starts at 0, so the first row is selected before any tap.
     */
    private var selPosition: Int = 0
    /**
     * Holds the previously selected position, only so that row can be refreshed.
     */
    private var temp: Int = -1

    override fun getLayoutItemId(viewType: Int): Int = R.layout.item_dlc_list

    override fun onBindItem(
            holder: RecyclerView.ViewHolder,
            binding: ItemDlcListBinding,
            item: DlcBean,
            position: Int
    ) {
        super.onBindItem(holder, binding, item, position)
        binding.dlcBean = item
        holder.itemView.isSelected = holder.layoutPosition == selPosition
        binding.dlcArea.setOnClickListener {
            holder.itemView.isSelected = true
            // The tapped row is marked selected directly, and only the old row is rebound so its
            // selection is cleared.
            temp = selPosition
            selPosition = holder.layoutPosition
            notifyItemChanged(temp)
            itemClickListener?.onItemClick(item, position);
        }
        binding.dlcMore.setOnClickListener {
            // The release content area is passed on as the view for the listener to work with.
            onDlcShowListener?.onDlcShow(binding.releaseContentArea, item)
        }
    }

    fun setOnDlcShowListener(onDlcShowListener: OnDlcShowListener) {
        this.onDlcShowListener = onDlcShowListener;
    }

    /**
     * Every row is rebound so that exactly the given position shows as selected.
     */
    fun setSelPosition(selPosition: Int) {
        this.selPosition = selPosition
        notifyDataSetChanged()
    }


}
