/*
 * Fills each banner page with a nested list of topic collections. Each bind copies the page's
 * topicCollectionList into a fresh list, leaving it empty when that field is null. It then sets a
 * new TopicCollectionListAdapter on the page's RecyclerView and forwards that adapter's item
 * clicks to the listener given at construction.
 */
package com.dravovel.mobileirdc.ui.adapter

import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.qualaria.banner.BaseBannerAdapter
import com.qualaria.banner.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.TopicCollectionBannerListBean
import com.dravovel.mobileirdc.data.model.bean.TopicCollectionListBean

class TopicCollectionAdapter(private val topicCollectionClickListener: TopicCollectionClickListener) :
    BaseBannerAdapter<TopicCollectionBannerListBean>() {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_topic_list
    }

    override fun bindData(
        holder: BaseViewHolder<TopicCollectionBannerListBean>,
        data: TopicCollectionBannerListBean,
        position: Int,
        pageSize: Int
    ) {
        val topicCollectionListBeanList= ObservableArrayList<TopicCollectionListBean>()
        topicCollectionListBeanList.clear()
        data.topicCollectionList?.let {
            topicCollectionListBeanList.addAll(it)
        }
        holder.itemView.findViewById<RecyclerView>(R.id.topic_list).apply {
            // A new nested adapter is built on every bind, so no state carries over between banner
            // pages.
            val topicCollectionListAdapter = TopicCollectionListAdapter(context, topicCollectionListBeanList)
            adapter = topicCollectionListAdapter
            topicCollectionListAdapter.setOnItemClickListener { item, _ ->
                (item as TopicCollectionListBean).let {
                    topicCollectionClickListener.onTopicCollectionClick(it)
                }
            }
        }
    }

    /**
     * Implemented by the screen owning the banner, to react when a collection is chosen.
     */
    interface TopicCollectionClickListener {
        fun onTopicCollectionClick(topicCollectionListBean: TopicCollectionListBean)
    }
}
