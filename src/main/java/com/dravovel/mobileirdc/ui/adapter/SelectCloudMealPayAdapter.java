/*
 * Lists payment plans as a single-choice list. Each row shows a description, the current price and
 * a struck-through original price. The row at selectedPosition is drawn selected, with white
 * original-price text. A click moves the selection, rebinds the previously selected row so it
 * drops its highlight, and passes the plan and its position to the inherited item listener.
 */
package com.dravovel.mobileirdc.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.model.bean.PaySetMealBean;
import com.dravovel.mobileirdc.databinding.ItemSelectSetmealPayCenterBinding;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SelectCloudMealPayAdapter extends BaseBindAdapter<PaySetMealBean, ItemSelectSetmealPayCenterBinding> {
    /**
     * Starts at 0, so the first row is selected before any click.
     */
    private int selectedPosition = 0;
    /**
     * The row that was selected before the latest click; it stays -1 until the first click.
     */
    private int previousPosition = -1;

    public SelectCloudMealPayAdapter(Context context, ObservableArrayList<PaySetMealBean> items) {
        super(context, items);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_select_setmeal_pay_center;
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, ItemSelectSetmealPayCenterBinding binding, PaySetMealBean item, int position) {
        super.bindItem(holder, binding, item, position);
        binding.describe.setText(item.getDescribe());
        binding.afterPrice.setText("原价¥" + item.getOriginalPrice());
        binding.currentPrice.setText("¥" + item.getProductPrice());
        // setFlags replaces the paint's existing flags with strike-through plus anti-aliasing.
        binding.afterPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Hidden when the mark is empty. The non-empty branch makes it visible again, so a
        // recycled row does not keep its GONE state.
        if (TextUtils.isEmpty(item.getCornerMark())) {
            binding.firstCharge.setVisibility(View.GONE);
        } else {
            binding.firstCharge.setVisibility(View.VISIBLE);
            binding.firstCharge.setText(item.getCornerMark());
        }
        // Reset to the base colour on every bind, so a recycled row does not keep the white of a
        // past selection.
        binding.afterPrice.setTextColor(context.getResources().getColor(R.color.color_f9dd4a));
        if (position == selectedPosition) {
            binding.afterPrice.setTextColor(Color.parseColor("#FFFFFF"));

        }
        holder.itemView.setSelected(holder.getLayoutPosition() == selectedPosition);
        holder.itemView.setOnClickListener(v -> onItemClick(holder, binding, item, position, v));
    }

    @SensorsDataInstrumented
    private void onItemClick(RecyclerView.ViewHolder holder, ItemSelectSetmealPayCenterBinding binding, PaySetMealBean item, int position, View v) {
        // The clicked row is updated in place, and only the previous row is rebound. For example,
        // with row 0 selected, clicking row 2 sets previousPosition to 0 and selectedPosition to
        // 2, and notifyItemChanged(0) redraws row 0 unselected. Clicking the selected row again
        // rebinds it, and it stays selected.
        holder.itemView.setSelected(true);
        previousPosition = selectedPosition;
        selectedPosition = holder.getLayoutPosition();
        notifyItemChanged(previousPosition);
        binding.afterPrice.setTextColor(Color.parseColor("#FFFFFF"));
        if (itemClickListener != null) {
            itemClickListener.onItemClick(item, position);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
