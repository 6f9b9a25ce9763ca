/*
 * Binds evaluation images (EvaluateImageBean) into item_gallery_list rows and forwards row taps to
 * itemClickListener. The list is capped at three rows however many images the backing list holds.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.EvaluateImageBean
import com.dravovel.mobileirdc.databinding.ItemGalleryListBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter

class GameEvaluateImagesAdapter(
    context: Context,
    items: ObservableArrayList<EvaluateImageBean>
) : BaseBindAdapter<EvaluateImageBean, ItemGalleryListBinding>(context, items) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_gallery_list
    }

    override fun bindItem(
        holder: RecyclerView.ViewHolder,
        binding: ItemGalleryListBinding,
        item: EvaluateImageBean,
        i: Int
    ) {
        super.bindItem(holder, binding, item, i)
        binding.data = item
        holder.itemView.setOnClickListener {
            itemClickListener?.onItemClick(item, i)
        }
    }

    // 最多显示3项
    override fun getItemCount(): Int {
        // Items past the third stay in the list but are never bound. For example, five images give
        // 3 rows, two give 2, and an empty list gives 0.
        if ((items?.size ?: 0) > 3) return 3;
        return items.size
    }
}
