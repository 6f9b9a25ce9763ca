/*
 * Binds each TaskCenterItem into the item_task_center row layout through the base bind adapter,
 * and sends taps on the row's playVideo view to the shared item listener and to Sensors Data click
 * tracking.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.content.Context

import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView

import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.TaskCenterItem
import com.dravovel.mobileirdc.databinding.ItemTaskCenterBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class WelfareTaskCenterAdapter(context: Context, items: ObservableArrayList<TaskCenterItem>) :
    BaseBindAdapter<TaskCenterItem, ItemTaskCenterBinding>(context, items) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_task_center
    }

    override fun bindItem(
        holder: RecyclerView.ViewHolder,
        binding: ItemTaskCenterBinding,
        item: TaskCenterItem,
        i: Int
    ) {
        super.bindItem(holder, binding, item, i)
        binding.taskItem = item
        binding.playVideo.run {
            // The listener keeps this row's item and position i; the callback is skipped when
            // itemClickListener is null.
            setOnClickListener {
                itemClickListener?.onItemClick(item, i)
                // Here this is the playVideo view, the receiver of run.
                SensorsDataAutoTrackHelper.trackViewOnClick(this);
            }
        }
    }
}
