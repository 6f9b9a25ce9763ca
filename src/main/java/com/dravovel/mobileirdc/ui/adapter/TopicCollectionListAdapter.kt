/*
 * Lists topic collections in item_topic_collection_list rows. Each TopicCollectionListBean is
 * bound to the layout's topic variable, and a tap passes the bean and its index to
 * itemClickListener.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.TopicCollectionListBean
import com.dravovel.mobileirdc.databinding.ItemTopicCollectionListBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter

class TopicCollectionListAdapter(
    context: Context,
    items: ObservableArrayList<TopicCollectionListBean>
) : BaseBindAdapter<TopicCollectionListBean, ItemTopicCollectionListBinding>(context, items) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_topic_collection_list
    }

    override fun bindItem(
        holder: RecyclerView.ViewHolder,
        binding: ItemTopicCollectionListBinding,
        item: TopicCollectionListBean,
        i: Int
    ) {
        super.bindItem(holder, binding, item, i)
        binding.topic = item
        holder.itemView.setOnClickListener {
            itemClickListener?.onItemClick(item, i)
        }
    }

    // 最多显示3项
    override fun getItemCount(): Int {
        // Caps the visible rows at three. With seven topics, only rows 0 to 2 appear, and the
        // later beans are never bound or clickable.
        if (items.size > 3) return 3;
        return items.size
    }
}
