/*
 * Shows the mode choices as a single-selection list, keeping the selected row highlighted through
 * the item view's selected state.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.databinding.ItemChooseModeListBinding;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.banner.GuideItemBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class ChooseModeAdapter extends BaseBindAdapter<GuideItemBean, ItemChooseModeListBinding> {

    /**
     * Starts at 0, so the first row shows as selected before any tap.
     */
    private int selectedPosition=0;
    private int lastSelectedPosition=-1;

    public ChooseModeAdapter(Context context, ObservableArrayList<GuideItemBean> items) {
        super(context, items);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, ItemChooseModeListBinding binding, GuideItemBean item, int position) {
        super.bindItem(holder, binding, item, position);
        binding.setChooseModel(item);
        holder.itemView.setSelected(holder.getLayoutPosition() == selectedPosition);

        holder.itemView.setOnClickListener(v -> {
            holder.itemView.setSelected(true);
            lastSelectedPosition = selectedPosition;
            // Tapping row 2 while row 0 is selected gives lastSelectedPosition 0 and
            // selectedPosition 2. Refreshing row 0 rebinds it with selected false, while row 2 was
            // already marked directly.
            selectedPosition = holder.getLayoutPosition();
            notifyItemChanged(lastSelectedPosition);
            if (itemClickListener != null) {
                itemClickListener.onItemClick(item, position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    protected @LayoutRes
    int getLayoutId(int viewType) {
        // Overrides getLayoutId itself, so the base getLayoutItemId is never consulted.
        return R.layout.item_choose_mode_list;
    }
}
