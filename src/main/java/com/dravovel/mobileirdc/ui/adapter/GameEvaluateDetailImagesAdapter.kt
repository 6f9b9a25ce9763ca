/*
 * Shows evaluation detail images as a data-bound list. Each ImageViewInfo is bound into an
 * item_gallery_other_list row, and a tap on a row reports the item and its index through the base
 * adapter's itemClickListener.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.ImageViewInfo
import com.dravovel.mobileirdc.databinding.ItemGalleryOtherListBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter

class GameEvaluateDetailImagesAdapter(
    context: Context,
    items: ObservableArrayList<ImageViewInfo>
):BaseBindAdapter<ImageViewInfo, ItemGalleryOtherListBinding>(context, items) {


    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_gallery_other_list
    }

    override fun bindItem(
        holder: RecyclerView.ViewHolder,
        binding: ItemGalleryOtherListBinding,
        item: ImageViewInfo,
        i: Int
    ) {
        super.bindItem(holder, binding, item, i)
        binding.data = item
        // The click passes the item and the index i captured at bind time. If no listener is set,
        // the tap does nothing.
        holder.itemView.setOnClickListener {
            itemClickListener?.onItemClick(item, i)
        }
    }

}
