/*
 * Keeps a single highlighted tag in a list of feedback tags. selPosition marks the chosen row,
 * which is drawn in color_f9dd4a while every other row gets color_f7. A click stores the old
 * choice in temp, records the new one and refreshes the old row so it rebinds gray. The clicked
 * card is recolored directly.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.GameFeedBackBean
import com.dravovel.mobileirdc.databinding.ItemUserEvaluationBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class UserEvaluationTagAdapter(context: Context, items: ObservableArrayList<GameFeedBackBean>) :
    BaseBindAdapter<GameFeedBackBean, ItemUserEvaluationBinding>(context, items) {

    override fun getLayoutItemId(viewType: Int): Int {
        return R.layout.item_user_evaluation
    }

    /**
     * Starts at 0, so the first tag is highlighted before any click.
     */
    private var selPosition = 0
    private var temp = -1

    override fun onBindItem(holder: RecyclerView.ViewHolder, binding: ItemUserEvaluationBinding, item: GameFeedBackBean, position: Int) {
        super.onBindItem(holder, binding, item, position)
        binding.setFeedBack(item)
        // Reset to the default color first because holders are recycled; a view last used for the
        // selected row would otherwise stay highlighted.
        binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_f7))
        if (position == selPosition) {
            binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_f9dd4a))
        }
        holder.itemView.isSelected = holder.layoutPosition == selPosition
        holder.itemView.setOnClickListener { v ->
            holder.itemView.isSelected = true
            // For example, with row 0 selected, a click on row 3 sets temp to 0 and selPosition to
            // 3, and row 0 is redrawn gray.
            temp = selPosition
            selPosition = holder.layoutPosition
            notifyItemChanged(temp)
            binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_f9dd4a))
            // The listener gets the bind-time position, while selection uses layoutPosition at
            // click time.
            itemClickListener?.onItemClick(item, position)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * No rebind is triggered, so rows show the new choice only after they are bound again.
     */
    fun setSelPosition(selPosition: Int) {
        this.selPosition = selPosition
    }
}
